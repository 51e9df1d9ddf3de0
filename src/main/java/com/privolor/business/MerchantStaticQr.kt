/*
 * Provides a MerchantStaticQrActions that delegates to noopActions and keeps the interface's empty
 * defaults.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.util.UNIT

val noopMerchantStaticQrActions: MerchantStaticQrActions =
    object : MerchantStaticQrActions, Actions<UNIT> by noopActions() {}
