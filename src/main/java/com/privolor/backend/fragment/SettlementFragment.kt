/*
 * Holds the parsed fields of one settlement, as read by the adapter in SettlementFragmentImpl.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.type.SettlementFailureReason
import com.privolor.backend.type.SettlementPriority
import com.privolor.backend.type.SettlementStatus
import com.privolor.models.CurrencyAmount
import java.util.Date
import fragmentdata.SettlementAgent
import fragmentdata.SettlementDetails

/**
 * Five fields are non-null and always present: id, status, whenCreated, idealBalance and agent.
 * Every other field is nullable and may come back empty.
 */
public data class SettlementFragment(
  public val id: String,
  public val status: SettlementStatus,
  public val priority: SettlementPriority?,
  public val whenCreated: Date,
  public val whenSettled: Date?,
  public val idealBalance: CurrencyAmount,
  public val amountToSettle: CurrencyAmount?,
  public val agent: SettlementAgent,
  public val failureReason: SettlementFailureReason?,
  public val details: SettlementDetails?,
) : Fragment.Data
