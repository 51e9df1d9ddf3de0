package com.tellenix.shared

import com.tellenix.actions.Actions
import com.tellenix.util.UNIT

/**
 * Actions for the bill payment dialog.
 */
interface PayBillDialogActions : Actions<UNIT> {
    /**
     *  Confirms payment of the bill described by [proposal].
     */
    @Throws(TransferCancelled::class)
    suspend fun confirmPayBill(proposal: BillPay2Proposal)
}
