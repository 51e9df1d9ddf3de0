/*
 * Supplies the default MerchantScanQrActions object, whose every action is delegated to
 * noopActions.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.util.UNIT

val noopMerchantScanQrActions: MerchantScanQrActions =
    object : MerchantScanQrActions, Actions<UNIT> by noopActions() {
    }
