/*
 * Wraps AsBillPaymentEntry parsing in a Function1 object that hands each ResponseReader straight
 * to the type's invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBillPaymentEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsBillPaymentEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsBillPaymentEntry =
    HistoryNodeFragment.AsBillPaymentEntry.invoke(reader)
}
