/*
 * Carries the notice texts, an optional action URI and optional icon resource ids; a null
 * navIconRes means back reports nothing.
 */
package com.privolor.business

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WaveNoticeParams(
  val title: String,
  val text: String,
  val btnText: String,
  val actionUri: String?,
  val navIconRes: Int?,
  val btnIconRes: Int?,
): Parcelable
