package com.tellenix.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OTP URL rule (android.util.Base64 needs Robolectric). */
@RunWith(RobolectricTestRunner::class)
class OtpUrlsTest {
    /**
     * Expected URLs worked out apart from the app: epoch letter + URL-safe Base64 of the session id,
     * the counter and the HMAC-SHA256 code (dynamic truncation, 31 bits) as six Base64 digits, the wallet spec.
     */
    @Test
    fun urlCarriesSessionCounterAndCode() {
        assertEquals("https://qr.walletapp.example/ic2Vzc34-Pw==/BlU_EA/AzSY-L/b",
            createOTPUrl("sess~>?", "k3y", OtpUrlEpoch.AUTH, 1_700_000_000, OtpUrlWalletSpec.BUSINESS))
        assertEquals("https://qr.walletapp.example/sc2Vzc34-Pw==/BlU_EB/BfJGHo/",
            createOTPUrl("sess~>?", "k3y", OtpUrlEpoch.ID, 1_700_000_001, null))
    }
}
