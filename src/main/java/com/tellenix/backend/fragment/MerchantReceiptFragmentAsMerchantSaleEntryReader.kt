/*
 * Wraps AsMerchantSaleEntry's companion invoke as a singleton Function1, so it can be used as a
 * first-class reader-to-entry function value.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsMerchantSaleEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsMerchantSaleEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsMerchantSaleEntry {
    return MerchantReceiptFragment.AsMerchantSaleEntry.invoke(reader)
  }
}
