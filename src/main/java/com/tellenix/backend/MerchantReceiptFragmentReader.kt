/*
 * Wraps MerchantReceiptFragment's factory as a plain function from ResponseReader to fragment,
 * visible only within this file.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.fragment.MerchantReceiptFragment

private object MerchantReceiptFragmentReader : (ResponseReader) -> MerchantReceiptFragment {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment {
    return MerchantReceiptFragment.invoke(reader)
  }
}
