/*
 * Fake server-side SMS token record: its token property turns its id, mobile, code length and
 * robocall flag into an SmsTokenFragment with typename "SMSToken".
 */
package com.privolor.fake

import com.tellenix.backend.fragment.SmsTokenFragment

data class ServerToken(
        override val repo: FakeRepository,
        val id: String = repo.mkId("ST"),
        val mobile: String = mkMobile(),
        val length: Int = 4,
        val robocallsEnabled: Boolean = true
) : ServerObject() {
    /**
     * The lambda reads from its argument it, not this, and the builder is created again on every
     * read.
     */
    val token: FragmentBuilder<SmsTokenFragment, ServerToken>
        get() = builderImpl(SmsTokenFragment::class.java) {
            SmsTokenFragment("SMSToken", it.id, it.mobile, it.length, it.robocallsEnabled)
        }
}
