/*
 * Drives the merchant app's login screens end to end through AppRun: a new merchant's signup down
 * to the registration photo, and a returning merchant's PIN and SMS code. Private extension
 * helpers press keypad digits, tap after a pause, accept the terms dialog and play the camera,
 * each then giving waitUntil a pass. SMS codes are read from the backend by number, with +221
 * before the typed digits.
 */
package com.privolor.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.tellenix.remit.util.CountryPhoneInputView
import com.tellenix.shared.PhotoActivity
import com.tellenix.shared.VerifyAuthCodeActivity
import com.tellenix.util.PinRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    @Test
    fun newMerchantSignsUpAndARestartGoesStraightHome() {
        val run = AppRun().start()
        try {
            run.waitFor<MerchantSignupLoginActivity>()
            assertTrue(run.find<CountryPhoneInputView>(R.id.country_phone_input).isShown)
            // Next stays disabled before any number is typed.
            assertFalse(run.find<View>(R.id.next_button).isEnabled)
            run.signUp("771230001", "Awa Diallo", "2468")
            assertTrue(PinRepository(run.app).verifyPin("2468"))
            // A restart skips the login screens and lands on home.
            run.restart().waitFor<MerchantHomeActivity>()
            // Logged out, another merchant signs up on the same phone with a photo of the same bytes.
            run.openSettings()
            run.logOut()
            run.signUp("771230003", "Moussa Ba", "1357")
        } finally {
            run.stop()
        }
    }

    @Test
    fun returningMerchantLogsInWithPinAndSmsCode() {
        val run = AppRun()
        run.backend.openMerchantSession("+221771230002", "Ibrahima Sarr", "1357")
        run.start()
        try {
            run.waitFor<MerchantSignupLoginActivity>()
            run.type("771230002")
            run.tap(R.id.next_button)
            run.waitFor<MerchantVerifyPinActivity>()
            run.type("1357")
            run.waitFor<VerifyAuthCodeActivity>()
            // Types a wrong code on purpose: 0000, or 1111 if 0000 happens to be the real one, so
            // the error always shows.
            run.type("0000".takeIf { it != run.backend.lastSmsCode("+221771230002") } ?: "1111")
            run.waitUntil { "The code is not correct." in run.texts() }
            run.type(run.backend.lastSmsCode("+221771230002"))
            run.waitFor<MerchantHomeActivity>()
        } finally {
            run.stop()
        }
    }

    /** From the login screen to home: number, SMS code, name, PIN twice, terms, registration photo. */
    private fun AppRun.signUp(number: String, name: String, pin: String) {
        type(number)
        tap(R.id.next_button)
        waitFor<VerifyAuthCodeActivity>()
        type(backend.lastSmsCode("+221$number"))
        waitFor<MerchantEnterNameActivity>()
        find<EditText>(R.id.txt_name).setText(name)
        waitUntil { true }
        tap(R.id.merchant_next_button)
        waitFor<MerchantCreatePinActivity>()
        type(pin)
        // The second entry waits until the create-PIN screen has moved to its confirm step, shown
        // by newPin in its extras.
        waitUntil { current is MerchantCreatePinActivity && (current as MerchantCreatePinActivity).isConfirmStep() }
        type(pin)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor<PhotoActivity>()
        answerCamera()
        // Waits with a limit of 30_000 rather than waitFor's default.
        waitFor<MerchantHomeActivity>(30_000)
    }

    private fun MerchantCreatePinActivity.isConfirmStep() = typeSafeExtras.newPin != null

    private fun AppRun.type(digits: String) = digits.forEach { digit ->
        views().filterIsInstance<Button>().first { it.text == digit.toString() && it.isShown }.performClick()
        waitUntil { true }
    }

    /** Screens ignore a second flow within half a second (ActionRunner.debounce); a user is no faster. */
    private fun AppRun.tap(id: Int) {
        Thread.sleep(500)
        find<View>(id).performClick()
        waitUntil { true }
    }

    /** Plays the camera app: writes a picture where the app asked for it. */
    private fun AppRun.answerCamera() {
        find<View>(R.id.photo_take).performClick()
        // Robolectric records the activities the app starts; the next one is the camera intent
        // sent by the photo tap.
        val camera = shadowOf(app).nextStartedActivity
        val output = camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // The Uri path, stripped of its leading slash, is taken under filesDir; the 64 bytes of 7
        // are the same on every call, which the second signup relies on.
        File(app.filesDir, output.path!!.removePrefix("/")).writeBytes(ByteArray(64) { 7 })
        // Hands RESULT_OK back to the current screen as if the camera had returned.
        shadowOf(current).receiveResult(camera, Activity.RESULT_OK, Intent())
    }
}
