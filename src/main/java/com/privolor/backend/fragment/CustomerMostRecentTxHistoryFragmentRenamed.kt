/*
 * Holds the id and an optional customer history connection for the renamed customer history
 * fragment.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.CustomerHistoryConnection

public data class CustomerMostRecentTxHistoryFragmentRenamed(
  public val id: String,
  public val customerHistoryConnection: CustomerHistoryConnection?,
) : Fragment.Data
