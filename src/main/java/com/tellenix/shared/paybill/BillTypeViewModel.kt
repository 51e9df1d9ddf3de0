/*
 * Base view model for paying a bill of one observed wallet type. Subclasses call attemptPayBill
 * with a flow, an amount and field pairs. It builds one PayBill2Mutation and resends it until the
 * payment is final, a user error occurs or the attempt limit is reached.
 */
package com.tellenix.shared.paybill

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.backend.BackendNetworkError
import com.tellenix.backend.BackendUserError
import com.tellenix.backend.Flow
import com.tellenix.backend.FragmentData
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.PayBill2Mutation
import com.tellenix.backend.Repository
import com.tellenix.backend.or
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.models.CurrencyAmount
import java.util.UUID
import kotlinx.coroutines.delay

abstract class BillTypeViewModel(
    private val repo: Repository,
    billTypeHandle: FragmentHandle<PayableWalletFragment>
) : ViewModel() {

    /**
     * Stays the same across retries and later payments, and is replaced only after a user error. A
     * mutation that was already built keeps the old value.
     */
    private var clientId = UUID.randomUUID()

    protected val billType: LiveData<FragmentData<PayableWalletFragment>> =
        repo.observeImpl(billTypeHandle, PayableWalletFragment::class.java)
    protected val wBillType by billType.watch()

    /**
     * When this is still null, attemptPayBill returns null without sending anything.
     */
    protected val wTypeId by billType.map { it.fragment.id }.watch()

    protected suspend fun attemptPayBill(
        flow: Flow,
        amount: CurrencyAmount,
        additionFields: List<Pair<String, String?>>
    ): PayBill2Mutation.AsPayBill? {
        val id = wTypeId ?: return null

        // The same amount fills both optional amount inputs, and each pair becomes a
        // BillFieldInput whose value may be null.
        return attemptPayBill(flow, PayBill2Mutation(
            id,
            Input.optional(amount),
            Input.optional(amount),
            additionFields.map { BillFieldInput(it.first, Input.optional(it.second)) },
            clientId.toString()
        ))
    }

    // Up to 5 attempts; waits 2s before re-polling while the payment is still pending.
    private suspend fun attemptPayBill(flow: Flow, mutation: PayBill2Mutation): PayBill2Mutation.AsPayBill? {
        var attempt = 1
        loop@ while (true) {
            try {
                // On attempts 1 to 4, a network error here is swallowed and retried at once with
                // no delay; on attempt 5 it is rethrown.
                val response = repo.mutate(mutation).data.payBill2.or(flow.err).response
                // A response that is neither pending nor a payBill falls through and still uses up
                // an attempt.
                when {
                    response.asAsyncPending != null -> delay(2000)
                    response.asPayBill != null -> {
                        response.asPayBill?.also {
                            val error = it.userFacingError
                            if (error != null) {
                                clientId = UUID.randomUUID()
                                throw BackendUserError(error.code, error.message)
                            } else {
                                return it
                            }
                        }
                    }
                }
            } catch (e: BackendNetworkError) {
                if (attempt == 5) throw e
            }

            // For example, five pending replies in a row wait 2s each, 10s in all, and then return
            // null.
            if (attempt == 5) {
                return null
            } else {
                attempt++
                continue@loop
            }
        }
    }
}
