/*
 * Holds the fields selected for a merchant document entry. Only id, type, name and isOutstanding
 * are non-null, so every other field may be absent and callers must handle null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.type.IdPhotoStatus
import com.privolor.backend.type.IdPhotoType
import fragmentmodels.CaptureMethod

data class MerchantDocumentEntryFragment(
  val id: String,
  val type: IdPhotoType,
  val name: String,
  val isRequired: Boolean?,
  val url: String?,
  val photosUrls: List<String>?,
  val isOutstanding: Boolean,
  val status: IdPhotoStatus?,
  val rejectionReason: String?,
  val walletId: String?,
  val mimetype: String?,
  val isPortrait: Boolean?,
  val isMultipage: Boolean?,
  val captureMethod: CaptureMethod?
) : Fragment.Data
