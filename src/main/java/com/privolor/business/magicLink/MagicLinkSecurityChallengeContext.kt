/*
 * Models the two contexts a magic-link security challenge runs in. Both expose the mobile number,
 * and only the unauthenticated case also carries a FragmentHandle token.
 */
package com.privolor.business.magicLink

import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import kotlinx.parcelize.Parcelize

sealed class MagicLinkSecurityChallengeContext : Parcelable {
    abstract val mobile: String

    @Parcelize
    data class Authenticated(override val mobile: String) : MagicLinkSecurityChallengeContext()

    @Parcelize
    data class Unauthenticated(val tokenHandle: FragmentHandle, override val mobile: String) : MagicLinkSecurityChallengeContext()
}
