/*
 * Holds a proposed bill payment's amount, its fields and the total label, and turns the fields
 * into a list adapter for display.
 */
package com.tellenix.shared

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.tellenix.components.Item
import com.tellenix.components.SimpleListAdapter
import com.tellenix.lib.R
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.liveVal
import com.tellenix.util.WaveApp

data class BillPay2Proposal(
    private val typeId: String,
    val billAmount: CurrencyAmount?,
    private val fields: List<ProposedBillField>,
    /**
     * Text to display in the label for the total area of the bill confirm.
     */
    val totalAmountLabelText: String = WaveApp.trans(R.string.pay_bill_total)
) {
    /**
     * Each field becomes an Item keyed by its name with the caller's viewType, so every row uses
     * that one view type; the list is built from fields on each call.
     */
    fun makeAdapter(owner: LifecycleOwner, viewType: Int): RecyclerView.Adapter<*> {
        return SimpleListAdapter(
            owner,
            liveVal(fields.map { field ->
                Item(
                    field.name,
                    viewType,
                    field
                )
            })
        )
    }
}
