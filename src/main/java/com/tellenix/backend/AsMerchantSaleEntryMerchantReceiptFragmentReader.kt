/*
 * Wraps MerchantReceiptFragment.invoke in a function object, so it can be passed wherever a
 * ResponseReader-to-fragment reader function is expected.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.fragment.MerchantReceiptFragment

object AsMerchantSaleEntryMerchantReceiptFragmentReader : (ResponseReader) -> MerchantReceiptFragment {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment = MerchantReceiptFragment.invoke(reader)
}
