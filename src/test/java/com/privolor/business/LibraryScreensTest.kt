/*
 * Starts the app at the merchant's home screen with a kept session, calls each library example's
 * entry point, and drives the screens and dialogs it opens. Each test then checks the outcome in
 * the app's state, its local storage or the backend. A per-instance AppRun runs every test, and
 * @After stops it. Local helpers advance the app's clock while waiting, find the showing dialog,
 * walk view trees and press keypad digits.
 */
package com.privolor.business

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.InitializationProvider
import com.tellenix.backend.type.Currency
import com.tellenix.components.KeypadView
import com.tellenix.examples.AgentListExample
import com.tellenix.examples.AnnouncementsExample
import com.tellenix.examples.ApplyForBusinessAccountExample
import com.tellenix.examples.LockedScreenExample
import com.tellenix.examples.LoginExample
import com.tellenix.examples.confirmAndSend
import com.tellenix.examples.confirmRebalanceReceipt
import com.tellenix.examples.pickCountry
import com.tellenix.models.CurrencyAmount
import com.tellenix.remit.util.CountryPhoneInputView
import com.tellenix.shared.ApplyForBusinessAccountThankYouActivity
import com.tellenix.shared.PhotoActivity
import com.tellenix.shared.RebalanceReceiptActivity
import com.tellenix.util.Country
import com.tellenix.util.LocalStorage
import com.tellenix.util.LockManager
import com.tellenix.util.LockScreenActivity
import com.tellenix.util.LockScreenRepository
import com.tellenix.util.PinRepository
import com.tellenix.util.UNIT
import com.tellenix.util.launch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.io.File
import java.time.Duration

/**
 * The library's own screens, each opened by its example's call from the merchant's home screen,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun and backend,
     * with the session set before any start.
     */
    private val run = AppRun().asMerchant()

    /**
     * This runs after each test, passed or failed, so that screens are destroyed and the backend
     * stops.
     */
    @After
    fun stop() = run.stop()

    private fun home(): MerchantHomeActivity {
        // Every test starts here, so the library calls below run from a live home screen.
        run.start()
        return run.waitFor()
    }

    /** Like [AppRun.waitUntil], letting the app's clock run too (animations, delays, the media player). */
    private fun waitUntil(done: () -> Boolean) = run.waitUntil {
        // idleFor moves the main looper's clock 50 ms each round, so delayed posts run; AppRun's
        // plain idle() runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * A dialog that has been dismissed reads as null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Depth first, each child comes before its own descendants, and the root itself is left out.
     */
    private fun ViewGroup.descendants(): List<View> =
        (0 until childCount).map(::getChildAt).flatMap { listOf(it) + ((it as? ViewGroup)?.descendants() ?: emptyList()) }

    /**
     * Buttons are TextViews, so their labels are included; hidden views are not.
     */
    private fun texts(root: View): List<String> =
        (root as ViewGroup).descendants().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /**
     * Each digit presses the first button whose label is that digit.
     */
    private fun type(keypad: KeypadView, digits: String) = digits.forEach { digit ->
        keypad.descendants().filterIsInstance<Button>().first { it.text == digit.toString() }.performClick()
        // The field shows the PIN only once its binding has run, as between a person's taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun applyingForABusinessAccountSendsTheRegistrationPhotoAndAgreesToTheTerms() {
        val home = home()
        // The wallet id lives in data the view model loads after the screen opens.
        waitUntil { home.viewModel.wFragmentData != null }
        val walletId = home.viewModel.wFragmentData!!.fragment.user.merchantUser!!.merchant.wallet!!.id
        ApplyForBusinessAccountExample.open(home, walletId)
        run.waitFor<ApplyForBusinessAccountExample>()
        // The next button stays off until a registration id is typed.
        assertFalse(run.find<Button>(R.id.next_button).isEnabled)
        run.find<EditText>(R.id.business_registration_id).setText("SN-DKR-2024-B-1234")
        run.find<Button>(R.id.next_button).performClick()

        run.waitFor<PhotoActivity>()
        run.find<Button>(R.id.photo_take).performClick()
        // The camera app's part: it writes the picture where the capture intent asks and answers OK.
        val capture = shadowOf(run.app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The file is built from the capture URI's last segment under files/photos, where the app
        // expects the picture.
        val photo = File(run.app.filesDir, "photos/" + capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
        photo.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The camera's answer goes to the current screen, the photo screen that asked for it.
        shadowOf(run.current).receiveResult(capture, Activity.RESULT_OK, Intent())

        // A confirmation dialog comes up before the application is sent; its positive button
        // agrees.
        waitUntil { dialog() != null }
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor<ApplyForBusinessAccountThankYouActivity>()
        run.find<Button>(R.id.next_button).performClick()
        run.waitFor<MerchantHomeActivity>()
        // The tier is polled from the backend until the application is recorded.
        waitUntil { kycTier() == "KYC1Applied" }
        val document = run.backend.document(run.app.sessionId, "BIZ_REGISTRATION")
        // Either status passes, since the upload may still be running when the tier changes.
        assertTrue(document.status in listOf("UPLOADING", "REVIEWING"))
        // The typed registration id ends up as the document's provider reference.
        assertEquals("SN-DKR-2024-B-1234", document.fieldOriginProviderReference)
    }

    /** The session user's KYC tier, as the stand-in answers it. */
    private fun kycTier(): String {
        // kycTier asks the backend directly over GraphQL, as the session's user, rather than
        // through the app.
        val connection = URL(run.backend.baseUrl() + "graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The session id goes in as a bearer token, so the answer is about the logged-in merchant.
        connection.setRequestProperty("Authorization", "Bearer " + run.app.sessionId)
        connection.outputStream.use { it.write("""{"query":"{ me { kycInfo { kycTier } } }"}""".toByteArray()) }
        val answer = connection.inputStream.use { it.readBytes().decodeToString() }
        // The first kycTier string value is taken; for an answer holding "kycTier":"KYC1Applied"
        // it returns KYC1Applied. The !! fails if none is found.
        return Regex("\"kycTier\":\"(\\w+)\"").find(answer)!!.groupValues[1]
    }

    @Test
    fun theRebalanceReceiptShowsItsPageAndReturnsThePinTyped() {
        val home = home()
        val html = "<h1>Float rebalanced</h1><p>CFA 50 000 moved to the bank</p>"
        var pin: String? = null
        // The suspend call runs in home's scope, and pin is set only when it returns.
        home.lifecycleScope.launch { pin = confirmRebalanceReceipt(home, "Rebalance receipt", html) }
        val receipt = run.waitFor<RebalanceReceiptActivity>()
        assertEquals("Rebalance receipt", receipt.title)
        // The WebView was loaded with Base64 data; once decoded, it must contain the given HTML.
        assertTrue(String(Base64.decode(shadowOf(run.find<WebView>(R.id.receipt)).lastLoadData.data, Base64.DEFAULT)).contains(html))
        run.find<EditText>(R.id.pin).setText("4321")
        run.find<Button>(R.id.next_button).performClick()
        // AppRun's wait follows the finishing receipt back to home, which lets the suspend call
        // return.
        run.waitUntil { pin != null }
        assertEquals("4321", pin)
    }

    @Test
    fun theCountryPickerChecksTheCurrentCountryAndReturnsTheOneTapped() {
        val home = home()
        var picked: Country? = null
        // The current country is passed in so that the picker can check its row.
        home.lifecycleScope.launch { picked = pickCountry(home, home.app.country) }
        waitUntil { dialog() != null }
        val list = (dialog() as android.app.AlertDialog).listView
        // Rows are the list's direct children that hold a radio button, which leaves out the
        // nested views inside them.
        val rows = list.descendants().filter { it.findViewById<View>(R.id.radiobutton) != null && it.parent == list }
        // single fails if no row or more than one row is checked.
        val checked = rows.single { it.findViewById<RadioButton>(R.id.radiobutton).isChecked }
        assertEquals("Sénégal", checked.findViewById<TextView>(R.id.name).text.toString())
        val ivoryCoast = rows.single { it.findViewById<TextView>(R.id.name).text.toString() == "Côte d'Ivoire" }
        // The position is the row's index among the list's children, the views it shows.
        list.performItemClick(ivoryCoast, list.indexOfChild(ivoryCoast), 0)
        run.waitUntil { picked != null }
        assertEquals("ci", picked!!.iso2)
        // Picking a country also closes the dialog.
        assertEquals(null, dialog())
    }

    @Test
    fun theLibraryLoginTakesAValidMobileAndKeepsTheChosenCountry() {
        // UNIT.it is the launch's argument; the login screen takes its country and number from the
        // view itself.
        home().launch(LoginExample::class.java, UNIT.it)
        val login = run.waitFor<LoginExample>()
        val phone = run.find<CountryPhoneInputView>(R.id.country_phone_input)
        // The phone input holds exactly one button, and it opens the country picker.
        phone.descendants().filterIsInstance<Button>().single().performClick()
        waitUntil { dialog() != null }
        val list = (dialog() as android.app.AlertDialog).listView
        val ivoryCoast = list.descendants().single { it.parent == list && it.findViewById<TextView>(R.id.name).text.toString() == "Côte d'Ivoire" }
        list.performItemClick(ivoryCoast, list.indexOfChild(ivoryCoast), 0)
        val next = run.find<Button>(R.id.next_button)
        // After these eight digits the next button must turn off.
        type(run.find(R.id.keypad), "07012345")
        waitUntil { !next.isEnabled }
        // Ten digits in all turn it back on.
        type(run.find(R.id.keypad), "04")
        waitUntil { next.isEnabled }
        // A person takes longer than the half second within which a screen ignores a second tap.
        Thread.sleep(600)
        next.performClick()
        // The login ends itself with RESULT_OK, and the app keeps the country picked.
        run.waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("ci", run.app.country.iso2)
    }

    @Test
    fun theAgentListShowsTheAgentsMatchingTheSearch() {
        // Rows go straight into the example's database before its screen opens; CONFLICT_REPLACE
        // overwrites a row already stored under the same key.
        AgentListExample.database(run.app).openHelper.writableDatabase.apply {
            // Each five-string list is destructured through List's component functions.
            for ((ufid, mobile, name, city, subcity) in listOf(
                listOf("U1", "+221771110001", "Awa Ndiaye Fall", "Dakar", "Medina"),
                listOf("U2", "+221771110002", "Ousmane Fall", "Thies", "Randoulene"),
                listOf("U3", "+221771110003", "Awa Diallo", "Dakar", "Yoff"),
            )) {
                insert("AgentLocation", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("ufid", ufid); put("mobile", mobile); put("display_name", name); put("city_central", city); put("city_local", subcity)
                })
            }
        }
        home().launch(AgentListExample::class.java, UNIT.it)
        val agents = run.waitFor<AgentListExample>()
        val list = agents.window.decorView.let { (it as ViewGroup).descendants().filterIsInstance<ListView>().single() }
        // Each item's toString is the text the list shows for it.
        fun shown() = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // All three rows show before any search, and the first is checked for its format.
        waitUntil { shown().size == 3 }
        assertEquals("Awa Diallo, Yoff (Dakar) +221771110003", shown().first())
        // This query must narrow the list to a single agent.
        run.find<EditText>(AgentListExample.SEARCH).setText("awa: fall")
        waitUntil { shown().size == 1 }
        assertEquals("Awa Ndiaye Fall, Medina (Dakar) +221771110001", shown().single())
        // A city search keeps the two agents in that city.
        run.find<EditText>(AgentListExample.SEARCH).setText("dakar")
        waitUntil { shown().size == 2 }
    }

    @Test
    fun aConfirmedP2pTransferIsSentToTheRecipient() {
        val sId = run.app.sessionId
        // The backend records a CFA 5000 sale for another customer first; the recipient's balance
        // is then checked after a CFA 1500 transfer.
        run.backend.sell(sId, run.backend.customers().first { it.name == "Awa Ndiaye" }.qrUrl(), "CFA 5000")
        val recipient = run.backend.customers().first { it.name == "Moussa Diop" }
        val home = home()
        var sent: String? = null
        home.lifecycleScope.launch {
            sent = confirmAndSend(home, recipient.mobile(), recipient.name(), CurrencyAmount(Currency.CFA, BigDecimal(1500)))
        }
        waitUntil { dialog() != null }
        val sheet = dialog()!!.window!!.decorView
        val shown = texts(sheet)
        // Only the digits of the shown mobile are compared, so its formatting doesn't matter.
        assertTrue(shown.toString(), "Moussa Diop" in shown && "771234502" in shown.map { it.filter(Char::isDigit) })
        (sheet as ViewGroup).descendants().filterIsInstance<Button>().single { it.text == "Send" }.performClick()
        run.waitUntil { sent != null }
        // The recipient's balance is read back from the backend after the send returns.
        assertEquals("CFA 3500", run.backend.customers().first { it.name == "Moussa Diop" }.balance().toString())
    }

    @Test
    fun theLockScreenRefusesAWrongPinAndUnlocksWithTheRightOne() {
        // The system's part that AppRun leaves out: it runs the app's startup initializers before any screen.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.privolor.business.androidx-startup")
        val home = home()
        // The PIN is stored before the lock is tested.
        runBlocking { PinRepository(run.app).setPin("1234") }
        // LockManager observes the process lifecycle, which follows the app's screens.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        // The app spent a minute in the background.
        LockManager.appToBackground()
        // The clock moves a minute between background and foreground, so LockManager sees the app
        // as having been away.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        LockManager.appToForeground()

        // The example's screen sits behind the PIN, so the lock screen opens first.
        home.launch(LockedScreenExample::class.java, UNIT.it)
        run.waitFor<LockScreenActivity>()
        val attempts = { LockScreenRepository(run.app).usedLocalPinVerificationAttempts }
        // The backend refuses the PIN: the dots shake and the entry is emptied.
        type(run.find(R.id.keypad), "5678")
        // The wrong PIN counts one local attempt and clears the hidden entry.
        waitUntil { attempts() == 1 && run.find<EditText>(R.id.invis_pin_entry).text.isEmpty() }
        assertTrue(run.current is LockScreenActivity)
        // A person takes longer than the half second within which a screen ignores a second try.
        Thread.sleep(600)

        // Offline, the device's copy judges the PIN and warns of the attempts left.
        run.backend.stop()
        // The same wrong PIN, with the backend stopped, is judged on the device.
        type(run.find(R.id.keypad), "5678")
        waitUntil { dialog() != null }
        val warning = texts(dialog()!!.window!!.decorView)
        assertTrue(warning.toString(), "Wrong PIN. 3 attempts left before you are logged out." in warning)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissing the warning leaves an empty entry for the next try.
        waitUntil { run.find<EditText>(R.id.invis_pin_entry).text.isEmpty() }
        Thread.sleep(600)

        // The right PIN opens the example behind the lock.
        type(run.find(R.id.keypad), "1234")
        run.waitFor<LockedScreenExample>()
        assertTrue("Opened behind the PIN" in run.texts())
    }

    @Test
    fun anAnnouncementsVoiceMessagePlaysToItsEndAndItsCloseIsKept() {
        val home = home()
        // The voice's URL is built from the app's backend URL, so that the media player's lookup
        // matches it.
        val voice = "${run.app.backendUrl}static/announcements/A1.mp3"
        // The media info gives a 3000 ms duration and a 200 ms preparation delay, so about 60 of
        // waitUntil's 50 ms rounds play it through.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(3000, 200))
        home.launch(AnnouncementsExample::class.java, UNIT.it)
        run.waitFor<AnnouncementsExample>()
        val shown = run.texts()
        // Every announcement's title and message must be on the screen.
        for ((_, title, message) in AnnouncementsExample.ANNOUNCEMENTS) assertTrue(shown.toString(), title in shown && message in shown)
        val player = run.find<LinearLayout>(R.id.announcement_audio_player)
        // The player's only ImageView starts playback.
        player.descendants().filterIsInstance<ImageView>().single().performClick()
        val progress = player.descendants().filterIsInstance<SeekBar>().single()
        // A progress value between the ends shows the voice is playing, and 100 shows it has
        // reached its end.
        waitUntil { progress.progress in 1..99 }
        waitUntil { progress.progress == 100 }
        run.find<View>(R.id.close_button).performClick()
        // Closing stores the announcement's id, A1, in the announcements storage.
        assertTrue("A1" in LocalStorage.named(LocalStorage.Group.ANNOUNCEMENTS, run.app))
    }
}
