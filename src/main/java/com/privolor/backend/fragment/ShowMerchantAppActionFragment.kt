/*
 * Holds the result of a polymorphic fragment, where onB2BPayAction is filled in only for the
 * B2BPayAction type.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import fragmentdata.B2BPayAction

public data class ShowMerchantAppActionFragment(
  public val __typename: String,
  public val onB2BPayAction: B2BPayAction?,
) : Fragment.Data
