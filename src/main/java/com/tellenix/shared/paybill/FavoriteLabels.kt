/*
 * Builds the favorite-label choices for paying a bill and drives the label menu and custom-label
 * dialog. Defaults come from a string array, minus names already used by the wallet's favorite
 * bills, with the custom entry appended last. Menu and dialog calls go through the action runner
 * once its screen is visible, and the chosen or typed label is passed to the caller's suspend
 * callback. A one-shot observer reports when only the custom entry remains.
 */
package com.tellenix.shared.paybill

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SubViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.FragmentData
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.launchFlow
import com.tellenix.lib.R
import com.tellenix.util.WaveApp
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.Dispatchers

class FavoriteLabels(
    parent: ViewModel,
    fragmentData: LiveData<FragmentData<PayableWalletFragment>>,
    private val actions: ActionRunner<FavoriteLabelsActions<*>>,
) : SubViewModel(parent) {

    private val existingFavoriteLabels =
            fragmentData.map { it.fragment.getBillFavoriteFragments().map { it.name } }
    private val customLabel = WaveApp.trans(R.string.pay_bill_favorite_label_custom)
    /**
     * Example: defaults [A, B] with existing favorite names [A] give [B, custom], and the custom
     * entry stays last.
     */
    val availableLabels =
            existingFavoriteLabels.map {
                (WaveApp.transArray(R.array.pay_bill_favorite_labels).toList() - it).plus(customLabel)
            }

    private val wAvailableLabels by watch(availableLabels)

    fun showLabelSelectionMenu(
            anchor: View,
            additionalLabelsToShow: List<String> = emptyList(),
            onLabelSelected: suspend (String) -> Unit
    ) {
        actions.launchFlow {
            // Caller-supplied extra labels are listed before the available ones, and a null result
            // means nothing was picked.
            val label = actions.whenVisible().showLabelSelectionMenu(
                anchor,
                additionalLabelsToShow + wAvailableLabels.orEmpty()
            )
            label?.let { setLabelName(it, onLabelSelected) }
        }
    }

    private suspend fun setLabelName(label: String, onLabelSelected: suspend (String) -> Unit) {
        if (customLabelSelected(label)) {
            // The custom entry's caption is not passed on; the text typed into the dialog is.
            showCustomLabelDialog(onLabelEntered = onLabelSelected)
        } else {
            onLabelSelected(label)
        }
    }

    private fun customLabelSelected(label: String) = label == customLabel

    fun showCustomLabelDialog(
        onCancel: suspend () -> Unit = {},
        onLabelEntered: suspend (String) -> Unit
    ) {
        actions.launchFlow {
            actions.whenVisible().showCustomLabelDialog().let { (button, label) ->
                if (button == BUTTON_POSITIVE) {
                    onLabelEntered(label)
                } else {
                    onCancel()
                }
            }
        }
    }

    fun checkAllDefaultLabelsUsedAsync(onAllDefaultLabelsUsed: () -> Unit) {
        WaveScope.launch(Dispatchers.Main) {
            availableLabels.observeForever(object : Observer<List<String>> {
                override fun onChanged(value: List<String>) {
                    // The observer removes itself on the first value, so the check runs once.
                    availableLabels.removeObserver(this)
                    if (allDefaultLabelsUsed()) {
                        onAllDefaultLabelsUsed()
                    }
                }
            })
        }
    }

    @VisibleForTesting
    internal fun allDefaultLabelsUsed() = wAvailableLabels == listOf(customLabel)
}
