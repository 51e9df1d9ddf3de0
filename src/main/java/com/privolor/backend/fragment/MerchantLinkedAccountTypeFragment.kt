/*
 * Holds the parsed fields of a linked account type. Only requiresAppUpdate may be null; the
 * adapter throws when any other field is missing. The min and max amounts pair a currency with a
 * decimal value.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.type.LinkedAccountLinkStep
import com.privolor.models.CurrencyAmount
import xk.LinkedAccountTypeIconUrls
import xk.LinkedAccountTypeTerms

public data class MerchantLinkedAccountTypeFragment(
  public val id: String,
  public val name: String,
  public val iconUrls: LinkedAccountTypeIconUrls,
  public val initialLinkStep: LinkedAccountLinkStep,
  public val overallFeeDescription: String,
  public val minAmount: CurrencyAmount,
  public val maxAmount: CurrencyAmount,
  public val terms: LinkedAccountTypeTerms,
  public val requiresAppUpdate: Boolean?,
) : Fragment.Data
