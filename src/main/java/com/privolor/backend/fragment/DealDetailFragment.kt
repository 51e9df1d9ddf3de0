/*
 * Holds deal details. description, imageUrl, terms and actions are required, while id and
 * animationUrl may be null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.DealAction
import xk.DealTerm

public data class DealDetailFragment(
  public val id: String?,
  public val description: String,
  public val animationUrl: String?,
  public val imageUrl: String,
  public val terms: List<DealTerm>,
  public val actions: List<DealAction>,
) : Fragment.Data
