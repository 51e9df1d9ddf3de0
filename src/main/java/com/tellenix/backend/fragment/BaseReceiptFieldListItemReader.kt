/*
 * Parses one list element as a nested object by handing that element's reader to
 * BaseReceiptFieldReader.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BaseReceiptFieldListItemReader : Function1<ResponseReader.ListItemReader, HistoryNodeFragment.BaseReceiptField> {
  /**
   * Parsing happens in readObject's nested reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): HistoryNodeFragment.BaseReceiptField = reader.readObject(BaseReceiptFieldReader)
}
