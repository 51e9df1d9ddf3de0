/*
 * Wraps a bottom sheet dialog so callers can set its content, dismiss it, or tell the listener the
 * positive button was pressed.
 */
package com.tellenix.util

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetController(private val dialog: BottomSheetDialog, private val listener: DialogInterface.OnClickListener) {
    fun setContentView(view: View) {
        dialog.setContentView(view)
    }

    fun onPositive() {
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
