/*
 * Holds a linked accounts result: a required id plus a merchant and a merchant user, either of
 * which may be null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.LinkedAccountsMerchant
import xk.LinkedAccountsMerchantUser

public data class MerchantLinkedAccountsFragment(
  public val id: String,
  public val merchant: LinkedAccountsMerchant?,
  public val merchantUser: LinkedAccountsMerchantUser?,
) : Fragment.Data
