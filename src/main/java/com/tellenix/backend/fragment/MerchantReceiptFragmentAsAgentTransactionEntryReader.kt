/*
 * Wraps MerchantReceiptFragment.AsAgentTransactionEntry's companion invoke in a singleton function
 * object, so the entry can be passed around as a ResponseReader-to-entry function.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsAgentTransactionEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsAgentTransactionEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsAgentTransactionEntry {
    return MerchantReceiptFragment.AsAgentTransactionEntry.invoke(reader)
  }
}
