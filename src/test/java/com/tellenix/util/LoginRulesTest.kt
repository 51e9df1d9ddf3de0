/*
 * Checks two login rules under Robolectric: which mobile numbers Format accepts for a country, and
 * that PinRepository stores a PIN as the lowercase hex SHA-256 of SALT followed by the PIN's
 * bytes, then verifies later PINs against that digest.
 */
package com.tellenix.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    @Test
    fun aMobileIsValidOnlyInTheFormItsCountryGives() {
        // Country codes match in either case, and a number written with its +221 prefix is
        // accepted as well.
        assertNotNull(Format.parseValidSameCountryMobile("77 123 45 67", "sn"))
        assertNotNull(Format.parseValidSameCountryMobile("+221 55 512 34 56", "SN"))
        assertNull(Format.parseValidSameCountryMobile("79 123 45 67", "sn"))
        assertNull(Format.parseValidSameCountryMobile("77 123 45", "sn"))
        assertNull(Format.parseValidSameCountryMobile("77 123 45 67", "zz"))
        assertFalse(SENEGAL.isValidMobile("+221 771234567"))
    }

    @Test
    fun thePinIsKeptAsItsSaltedHashAndCheckedAgainstIt() = runBlocking {
        val pins = PinRepository(RuntimeEnvironment.getApplication())
        assertFalse(pins.hasPin())
        pins.setPin("2468")
        val stored = pins.prefs[PinRepository.PREF_KEY]!!
        // SALT + bytes concatenates the two arrays, and toByteArray encodes in UTF-8, so the
        // digest is rebuilt here the way the stored value is expected to be made.
        val salted = MessageDigest.getInstance("SHA-256").digest(PinRepository.SALT + "2468".toByteArray())
        assertEquals(salted.joinToString("") { "%02x".format(it) }, stored)
        assertTrue(pins.verifyPin("2468"))
        assertFalse(pins.verifyPin("2469"))
    }
}
