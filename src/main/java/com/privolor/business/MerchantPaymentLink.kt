/*
 * Holds a no-op payment link actions object that delegates to noopActions.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.util.UNIT

val noopMerchantPaymentLinkActions: MerchantPaymentLinkActions = object: MerchantPaymentLinkActions, Actions<UNIT> by noopActions() {}
