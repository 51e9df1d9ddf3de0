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
    private val mobile = "+221771230001"

    @Test
    fun newMerchantSignsUpAndARestartGoesStraightHome() {
        val run = AppRun().start()
        try {
            run.waitFor<MerchantSignupLoginActivity>()
            assertTrue(run.find<CountryPhoneInputView>(R.id.country_phone_input).isShown)
            assertFalse(run.find<View>(R.id.next_button).isEnabled)
            run.type("771230001")
            run.tap(R.id.next_button)
            run.waitFor<VerifyAuthCodeActivity>()
            run.type(run.backend.lastSmsCode(mobile))
            run.waitFor<MerchantEnterNameActivity>()
            run.find<EditText>(R.id.txt_name).setText("Awa Diallo")
            run.waitUntil { true }
            run.tap(R.id.merchant_next_button)
            run.waitFor<MerchantCreatePinActivity>()
            run.type("2468")
            run.waitUntil { run.current is MerchantCreatePinActivity && (run.current as MerchantCreatePinActivity).isConfirmStep() }
            run.type("2468")
            run.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.waitFor<PhotoActivity>()
            run.answerCamera()
            run.waitFor<MerchantHomeActivity>(30_000)
            assertTrue(PinRepository(run.app).verifyPin("2468"))
            run.restart().waitFor<MerchantHomeActivity>()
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
            run.type("0000".takeIf { it != run.backend.lastSmsCode("+221771230002") } ?: "1111")
            run.waitUntil { "The code is not correct." in run.texts() }
            run.type(run.backend.lastSmsCode("+221771230002"))
            run.waitFor<MerchantHomeActivity>()
        } finally {
            run.stop()
        }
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
        val camera = shadowOf(app).nextStartedActivity
        val output = camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        File(app.filesDir, output.path!!.removePrefix("/")).writeBytes(ByteArray(64) { 7 })
        shadowOf(current).receiveResult(camera, Activity.RESULT_OK, Intent())
    }
}
