/*
 * Holds a wallet's type name, optional history connection and nested savings wallet fragment.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import model.HistoryConnection

data class MerchantSavingsWalletFragment(
  val __typename: String,
  val historyConnection: HistoryConnection?,
  val savingsWalletFragment: SavingsWalletFragment
) : Fragment.Data
