/*
 * Exposes AsTransferSentEntry's companion invoke as a singleton Function1, so the parser can be
 * passed as a reader-to-entry function value.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsTransferSentEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsTransferSentEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsTransferSentEntry {
    return MerchantReceiptFragment.AsTransferSentEntry.invoke(reader)
  }
}
