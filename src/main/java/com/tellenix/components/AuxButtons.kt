/*
 * Declares the hooks of the two auxiliary buttons, all open with defaults: empty left text, right
 * id of -1, no-op clicks and a false backspace flag; Default uses every default.
 */
package com.tellenix.components

import androidx.lifecycle.MutableLiveData
import com.tellenix.util.liveVar

abstract class AuxButtons {
    open val leftAuxButtonText: String
        get() = ""

    open fun onLeftAuxButtonClick() {}

    open val rightAuxButtonId: Int
        get() = -1

    open fun onRightAuxButtonClick() {}

    open val shouldOverrideBackspace: MutableLiveData<Boolean>
        get() = liveVar(false)

    internal companion object Default : AuxButtons()
}
