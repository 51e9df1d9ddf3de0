/*
 * Provides a do-nothing PayBillDialogActions that takes its base actions from noopActions, while
 * confirmPayBill throws NotImplementedError if called.
 */
package com.tellenix.shared

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.util.UNIT

val noopPayBillDialogActions: PayBillDialogActions = object : PayBillDialogActions, Actions<UNIT> by noopActions() {
    override suspend fun confirmPayBill(proposal: BillPay2Proposal) {
        throw NotImplementedError()
    }
}
