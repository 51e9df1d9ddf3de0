package com.tellenix.examples

import android.content.DialogInterface
import com.apollographql.apollo.api.Input
import com.privolor.models.ProposedTransfer
import com.tellenix.backend.SendMutation
import com.tellenix.backend.type.P2PTransferInput
import com.tellenix.lib.R
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.TypedWaveActivity
import java.math.BigDecimal
import java.util.UUID

/**
 * Example of the caller's part of the library's P2P confirmation: proposes sending [amount] to
 * [recipientMobile] (no fee, one currency), lets the user confirm it on the library's bottom sheet
 * and sends it. Returns the sent transfer's id, or null when the user did not confirm.
 */
suspend fun confirmAndSend(
    activity: TypedWaveActivity<*, *>, recipientMobile: String, recipientName: String?, amount: CurrencyAmount,
): String? {
    val clientId = UUID.randomUUID().toString()
    val transfer = ProposedTransfer(
        recipientMobile, amount, amount, null, CurrencyAmount(amount.currency, BigDecimal.ZERO), null, null,
        activity.app.country, clientId, recipientName, null, null, null,
    )
    if (activity.actions.showBottomSheet(R.layout.confirm_p2p_transfer_bottom_sheet, model = transfer) != DialogInterface.BUTTON_POSITIVE) {
        return null
    }
    val input = P2PTransferInput(recipientMobile, amount, amount, clientId, Input.optional(recipientName))
    return activity.app.repository.mutate(SendMutation(input, Input.absent())).data.send?.transfer?.id
}
