/*
 * Holds the amount-entry data for a merchant. Here id is the only required field; the limits,
 * wallet and tax info may each be null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.models.CurrencyAmount
import fragmentmodels.PaymentTaxInfo
import fragmentmodels.Wallet

data class MerchantEnterAmountFragment(
  val id: String,
  val minPaymentLimit: CurrencyAmount?,
  val maxPaymentLimit: CurrencyAmount?,
  val wallet: Wallet?,
  val paymentTaxInfo: PaymentTaxInfo?
) : Fragment.Data
