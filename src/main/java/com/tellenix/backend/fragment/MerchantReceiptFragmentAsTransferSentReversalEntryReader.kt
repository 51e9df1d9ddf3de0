/*
 * Singleton Function1 whose invoke hands the ResponseReader straight to
 * AsTransferSentReversalEntry's companion invoke, so that parser can be used as a plain function
 * value.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsTransferSentReversalEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsTransferSentReversalEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsTransferSentReversalEntry {
    return MerchantReceiptFragment.AsTransferSentReversalEntry.invoke(reader)
  }
}
