/*
 * A singleton Function1 that turns a ResponseReader into AsMerchantSweepSentEntry; all parsing
 * happens in that entry's companion invoke, which it calls directly.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsMerchantSweepSentEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsMerchantSweepSentEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsMerchantSweepSentEntry {
    return MerchantReceiptFragment.AsMerchantSweepSentEntry.invoke(reader)
  }
}
