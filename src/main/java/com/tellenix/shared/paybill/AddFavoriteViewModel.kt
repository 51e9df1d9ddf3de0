package com.tellenix.shared.paybill

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.CreateBillFavoriteMutation
import com.tellenix.backend.FragmentData
import com.tellenix.backend.Repository
import com.tellenix.backend.expect
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.type.CreateBillFavoriteInput
import com.tellenix.components.createFormatter
import com.tellenix.util.liveDataBy
import com.tellenix.util.liveVar
import com.tellenix.util.times
import com.tellenix.util.withLoading

/**
 * Adds a favorite to a bill type: the user types the account the favorite stands for (the bill
 * type's field that favorites keep) and picks a label for it.
 */
class AddFavoriteViewModel(
    private val repo: Repository,
    params: AddFavoriteParams,
) : ViewModel() {

    val actions = ActionRunner(noopAddFavoriteActions)

    val loading: MutableLiveData<Boolean> = liveVar(false)

    private val billType: LiveData<FragmentData<PayableWalletFragment>> =
        repo.observeImpl(params.handle, PayableWalletFragment::class.java)
    private val wTypeId by watch(billType.map { it.fragment.id })

    /** The text field a favorite of this bill type keeps. */
    private val field: LiveData<BillFieldsFragment.AsTextField> = billType.map { billType ->
        billType.fragment.fields.map { it.fragments.billFieldsFragment }
            .filterSupportedFieldsForFavorites()
            .first().asTextField!!
    }
    private val wField by watch(field)

    @Suppress("UNCHECKED_CAST")
    private val favoriteLabels = FavoriteLabels(this, billType, actions as ActionRunner<FavoriteLabelsActions<*>>)

    private val chosenLabel: MutableLiveData<String?> = liveVar(null)

    /** The label picked by the user, else the first default label not used yet. */
    val selectedLabel: LiveData<String> = liveDataBy {
        chosenLabel.observeNullable ?: favoriteLabels.availableLabels.o.first()
    }
    private val wSelectedLabel by watch(selectedLabel)

    /** The value as typed, formatted as the field asks, and where the cursor is in it. */
    val formattedInputVal: MutableLiveData<String> = liveVar("")
    val inputSelection: MutableLiveData<Int> = liveVar(0)

    /** The value without its formatting, as it is sent. */
    private val value: MutableLiveData<String> = liveVar("")

    private val error: LiveData<Pair<String, Boolean>?> = (field * value).map { (field, value) ->
        field.getValidationError(value)
    }

    /** The error shows once something was typed. */
    val displayError: LiveData<String?> = (error * value).map { (error, value) ->
        error?.first.takeIf { value.isNotEmpty() }
    }

    val inputType: LiveData<Int> = field.map { it.androidInputType() }

    val canAdd: LiveData<Boolean> = (error * selectedLabel).map { (error, _) -> error == null }

    fun requestEditValue(newText: String, oldText: String, startPosition: Int, endPosition: Int) {
        val formatter = createFormatter(wField?.formatter)
        val entireString = oldText.replaceRange(startPosition, endPosition, newText)
        val (formatted, cursor) = formatter.formatWithCursor(entireString, startPosition + newText.length)
        formattedInputVal.value = formatted
        inputSelection.value = cursor
        value.value = formatter.clean(formatted)
    }

    fun showLabelSelectionMenu(view: View) {
        favoriteLabels.showLabelSelectionMenu(view) { label -> chosenLabel.value = label }
    }

    fun handleCancelClick() = actions.launchFlow { actions.whenVisible().returnCancelled() }

    fun add() = actions.launchFlow {
        val typeId = wTypeId ?: return@launchFlow
        val field = wField ?: return@launchFlow
        val label = wSelectedLabel ?: return@launchFlow
        val created = withLoading(loading) {
            repo.mutate(
                CreateBillFavoriteMutation(
                    CreateBillFavoriteInput(
                        billTypeId = typeId,
                        name = label,
                        fields = listOf(BillFieldInput(field.name, Input.optional(value.value))),
                    )
                )
            )
        }
        actions.whenVisible().returnResult(AddFavoriteResult(created.data.createBillFavorite.expect().favorite.id))
    }
}
