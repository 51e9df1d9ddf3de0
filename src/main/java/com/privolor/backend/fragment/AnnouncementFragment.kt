/*
 * Holds one parsed announcement: id, title and message are always present, and every other field
 * is null when the response omits it.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.AnnouncementDetail
import xk.AnnouncementFrequency
import xk.AnnouncementStyling

data class AnnouncementFragment(
  val id: String,
  val title: String,
  val message: String,
  val sortOrder: Int?,
  val icon: String?,
  val actionUri: String?,
  val animationUrl: String?,
  val frequency: AnnouncementFrequency?,
  val voiceMessageUri: String?,
  val detail: AnnouncementDetail?,
  val styling: AnnouncementStyling?
) : Fragment.Data
