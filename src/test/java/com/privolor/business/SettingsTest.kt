/*
 * Drives the app through AppRun to check the settings screen, logout, and QR scanner preferences.
 * The first test checks the merchant's formatted number and the version, then opens each entry's
 * screen and goes back to settings before the next. The logout test checks that the session id is
 * cleared while the chosen country stays, and that a restart with the old id put back still ends
 * at login. The last test uses shadowed camera devices to show that the camera and torch choices
 * persist across repository instances until LocalStorage.clearForLogout.
 */
package com.privolor.business

import android.content.Context
import android.hardware.camera2.CameraManager
import com.tellenix.util.COTEDIVOIRE
import com.tellenix.util.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsShowTheMerchantAndEachEntryOpensItsScreen() {
        // The mobile "+221770000001" is expected on screen as "(77 000 00 01)", joined by no-break
        // spaces.
        val run = AppRun().asMerchant(mobile = "+221770000001").start()
        try {
            run.openSettings()
            run.waitUntil { run.texts().containsAll(listOf("(77\u00A0000\u00A000\u00A001)", "Version 22.04.21")) }
            // Each pass starts and ends on SettingsActivity, so the next entry can be tapped.
            for ((entry, screen) in listOf(
                "My business QR code" to MerchantStaticQrActivity::class.java,
                "Withdraw" to MerchantWithdrawActivity::class.java,
                "Sign my contract" to ContractReviewActivity::class.java,
                "My documents" to MerchantDocumentsActivity::class.java,
            )) {
                run.tap(entry)
                run.waitUntil { screen.isInstance(run.current) }
                @Suppress("DEPRECATION") run.current.onBackPressed()
                run.waitFor<SettingsActivity>()
            }
        } finally {
            // Runs even when an assertion fails, so the app is stopped either way.
            run.stop()
        }
    }

    @Test
    fun logOutEndsTheSessionAndLeadsToLogin() {
        val run = AppRun().asMerchant().start()
        try {
            // Kept so that it can be put back after logout.
            val sessionId = run.app.sessionId
            run.app.changeCountryByIso2(COTEDIVOIRE.iso2) // as chosen at login
            run.openSettings()
            run.logOut()
            assertNull(run.app.sessionId)
            assertEquals(COTEDIVOIRE.iso2, run.app.country.iso2) // the country outlives the session
            // A restart, even with the old session put back, shows login: the backend has ended it too.
            run.app.sessionId = sessionId
            run.start().waitFor<MerchantSignupLoginActivity>()
            // The restored id is cleared again once the app finds the session refused.
            assertNull(run.app.sessionId)
        } finally {
            run.stop()
        }
    }

    @Test
    fun qrScanSettingsAreKeptUntilLogout() {
        val ctx = RuntimeEnvironment.getApplication()
        val cameras = shadowOf(ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // A fresh repository is built for each step, so each value read back comes from storage
        // and not from an object's memory.
        assertEquals(-1, LocalStorageQrSettingsRepository(ctx).flipCamera()) // no camera 1
        cameras.addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        LocalStorageQrSettingsRepository(ctx).run { flipCamera(); toggleTorch() }
        LocalStorageQrSettingsRepository(ctx).run { assertEquals(1, preferredCamera); assertTrue(preferredTorch) }
        LocalStorage.clearForLogout(ctx)
        // After clearForLogout, the camera falls back to 0 and the torch to off.
        LocalStorageQrSettingsRepository(ctx).run { assertEquals(0, preferredCamera); assertEquals(false, preferredTorch) }
    }
}
