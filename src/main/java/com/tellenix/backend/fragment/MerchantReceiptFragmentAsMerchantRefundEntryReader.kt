/*
 * Singleton function object that parses a ResponseReader into
 * MerchantReceiptFragment.AsMerchantRefundEntry by passing the reader straight to that class's
 * companion invoke.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsMerchantRefundEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsMerchantRefundEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsMerchantRefundEntry {
    return MerchantReceiptFragment.AsMerchantRefundEntry.invoke(reader)
  }
}
