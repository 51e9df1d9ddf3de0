/*
 * Exposes the BaseReceiptField companion parser as a singleton Function1, which
 * BaseReceiptFieldListItemReader passes to readObject.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BaseReceiptFieldReader : Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField = HistoryNodeFragment.BaseReceiptField.invoke(reader)
}
