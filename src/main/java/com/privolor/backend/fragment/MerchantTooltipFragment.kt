/*
 * Holds a merchant tooltip's id, target, optional background colour, text and show count.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.type.MerchantTooltipTarget

data class MerchantTooltipFragment(
  val id: String,
  val target: MerchantTooltipTarget,
  val backgroundColor: String?,
  val text: String,
  val showCount: Int
) : Fragment.Data
