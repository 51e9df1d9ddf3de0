package com.privolor.business

import com.tellenix.remit.util.CountryPhoneInputView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun startShowsTheLoginScreenWithItsPhoneNumberField() {
        val run = AppRun().start()
        try {
            run.waitFor<MerchantSignupLoginActivity>()
            assertTrue(run.find<CountryPhoneInputView>(R.id.country_phone_input).isShown)
        } finally {
            run.stop()
        }
    }
}
