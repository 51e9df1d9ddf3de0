/*
 * Holds one document entry as plain data. It has a required id, IdPhotoType and name, and required
 * Boolean flags for deposit, withdrawal, send, bill pay and isOutstanding. Optional fields include
 * url, status, rejectionReason, walletId, mimetype, version and captureMethod.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.type.IdPhotoStatus
import com.privolor.backend.type.IdPhotoType
import xk.CaptureMethod

public data class DocumentEntryFragment(
  public val id: String,
  public val type: IdPhotoType,
  public val name: String,
  public val isRequired: Boolean?,
  public val warningForSkip: String?,
  public val requiredForDeposit: Boolean,
  public val requiredForWithdrawal: Boolean,
  public val requiredForSend: Boolean,
  public val requiredForBillPay: Boolean,
  public val url: String?,
  public val isOutstanding: Boolean,
  public val status: IdPhotoStatus?,
  public val rejectionReason: String?,
  public val walletId: String?,
  public val mimetype: String?,
  public val isPortrait: Boolean?,
  public val version: Int?,
  public val captureMethod: CaptureMethod?,
) : Fragment.Data
