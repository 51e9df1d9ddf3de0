/*
 * Turns AsBillPaymentEntry's companion invoke into a singleton Function1, letting callers pass a
 * plain reader-to-entry function where one is expected.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MerchantReceiptFragmentAsBillPaymentEntryReader : Function1<ResponseReader, MerchantReceiptFragment.AsBillPaymentEntry> {
  override fun invoke(reader: ResponseReader): MerchantReceiptFragment.AsBillPaymentEntry {
    return MerchantReceiptFragment.AsBillPaymentEntry.invoke(reader)
  }
}
