package com.tellenix.shared

import android.content.Context
import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.BillInvoiceListFragment
import com.tellenix.backend.fragment.PayBillDialogFragment
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.type.ActionSource
import com.tellenix.util.ParcelableSingleton
import com.tellenix.util.UserRepository
import kotlinx.parcelize.Parcelize

/**
 * What the bill payment dialogs are opened with: the bill type to pay and, once invoices have been
 * looked up, the invoice list together with the fields the user already filled in.
 */
@Parcelize
data class PayBillDialogParams(
    val handle: FragmentHandle<PayBillDialogFragment>,
    val billType: FragmentHandle<PayableWalletFragment>,
    val repository: ParcelableSingleton<(Context) -> Repository> = UserRepository(),
    val iconId: Int? = null,
    val invoiceList: FragmentHandle<BillInvoiceListFragment>? = null,
    val fields: List<ProposedBillField> = emptyList(),
    val actionSource: ActionSource? = null,
    val useLockScreen: Boolean = true,
) : Parcelable
