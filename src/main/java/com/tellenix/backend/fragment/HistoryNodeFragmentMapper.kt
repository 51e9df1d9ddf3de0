/*
 * Lets Apollo map a response into a HistoryNodeFragment by passing the ResponseReader directly to
 * HistoryNodeFragment.invoke.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HistoryNodeFragmentMapper : ResponseFieldMapper<HistoryNodeFragment> {
  override fun map(responseReader: ResponseReader): HistoryNodeFragment =
      HistoryNodeFragment.invoke(responseReader)
}
