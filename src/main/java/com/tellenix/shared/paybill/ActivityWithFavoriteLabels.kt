/*
 * Gives typed activities a lock-screen requirement and a factory for label prompts. Each call to
 * favoriteLabelsActions builds a new actions object whose suspend methods show one piece of UI and
 * return the user's answer: a popup menu of existing labels, or a dialog for typing a custom one.
 * In the dialog, a text watcher and the show callback share one dialog reference so the OK button
 * follows the typed text.
 */
package com.tellenix.shared.paybill

import android.content.DialogInterface
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.tellenix.lib.R
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.WaveApp
import com.tellenix.util.showAndAwait

abstract class ActivityWithFavoriteLabels<P: Parcelable, RR: Parcelable> : TypedWaveActivity<P, RR>() {
    init {
        // Set in the initializer so every subclass has it before any of its own code runs.
        useLockScreen = true
    }

    fun favoriteLabelsActions(): FavoriteLabelsActions<RR> = object : TypedActions(), FavoriteLabelsActions<RR> {
        /**
         * Shows the given labels in a popup menu anchored to the view.
         * Returns the title of the picked item, or null if nothing was picked.
         */
        override suspend fun showLabelSelectionMenu(view: View, items: List<String>): String? {
            val popup: PopupMenu = PopupMenu(view.context, view, Gravity.TOP)
            for (item in items) {
                popup.menu.add(item)
            }
            val result = popup.showAndAwait()
            return result?.title?.toString()
        }

        /**
         * Shows the dialog for someone choosing to edit the payee label.
         * Returns the button that was hit, plus the text that was typed.
         */
        override suspend fun showCustomLabelDialog(): Pair<Int?, String> {
            // The same check sets OK's state when the dialog opens and again after each edit.
            val isButtonEnabled: (CharSequence) -> Boolean = CharSequence::isNotNullOrBlank
            val layout = LayoutInflater.from(this@ActivityWithFavoriteLabels)
                .inflate(R.layout.dialog_bill_favorite_custom_label, null)
            val builder = MaterialAlertDialogBuilder(
                this@ActivityWithFavoriteLabels, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setView(layout)

            val textInput = layout.findViewById<TextInputEditText>(R.id.input)
            lateinit var alert: AlertDialog
            textInput.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                        isButtonEnabled(s ?: "")
                }
            })

            val which = builder.showAndAwait(
                WaveApp.trans(R.string.ok), WaveApp.trans(R.string.cancel)) {
                // The watcher only fires on edits, so this sets OK's state from the field's
                // current text.
                getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = isButtonEnabled(textInput.text ?: "")
                alert = this
                val window = window
                // Keeps the keyboard visible, so the user can type into the focused field right
                // away.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                textInput.requestFocus()
            }.second
            // The text is returned even when Cancel was pressed, so callers must check the button
            // first.
            return which to textInput.text.toString()
        }
    }
}
