/*
 * Holds a sweep fragment's id, wallet and an optional list of sweep fields.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.SweepField
import xk.Wallet

data class MerchantSweepFragment(
  val id: String,
  val wallet: Wallet,
  val fields: List<SweepField>?
) : Fragment.Data
