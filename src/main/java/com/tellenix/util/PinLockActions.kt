/*
 * Declares PIN lock actions on top of Actions<UNIT>; every member has a default body, so
 * implementers override only what they use, and recoverPin returns false unless overridden.
 */
package com.tellenix.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions

interface PinLockActions: Actions<UNIT> {
    fun unlock() {}
    fun promptForBiometric() {}
    suspend fun recoverPin(
        oldPin: String,
        newPin: String,
        runner: ActionRunner<PinLockActions>,
        biometricLauncher: ActivityResultLauncher<Intent>
    ): Boolean { return false }
}
