/*
 * Holds the refund fragment's data: an id, two required flags and an optional wallet.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.Wallet

@Suppress("ArrayInDataClass")
data class MerchantRefundFragment(
  val id: String,
  val needsPinToRefund: Boolean,
  val canRefund: Boolean,
  val wallet: Wallet?
) : Fragment.Data
