/*
 * Parcelable wrapper holding the challenge context, either authenticated or unauthenticated.
 */
package com.privolor.business.magicLink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagicLinkSecurityChallengeParams(
    val context: MagicLinkSecurityChallengeContext,
) : Parcelable
