package com.privolor.business

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.tellenix.util.LocalStorage
import com.tellenix.util.WaveApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.backend.BackendStandIn
import java.io.File

/**
 * Runs the app as its user does: MerchantApp and RootActivity in Robolectric, against the backend
 * stand-in on this machine. Plays the system's part: opens each screen the app starts, stops the one
 * beneath, and hands a finished screen's result back to the one that called it.
 */
class AppRun {
    val backend: BackendStandIn = BackendStandIn.start(0)
    val app = RuntimeEnvironment.getApplication() as MerchantApp

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val screens = ArrayDeque<Screen>()

    init {
        // -Dapplog shows the app's log
        if (System.getProperty("applog") != null) ShadowLog.stream = System.out
        // Each test has its own data directory; FileProvider keeps the last one's roots in a static cache.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
        LocalStorage.named(LocalStorage.Group.NETWORKING, app).edit()
            .put(WaveApp.BACKEND_URL, backend.baseUrl()).apply()
    }

    val current: Activity get() = screens.last().controller.get()

    /**
     * A merchant who signed up earlier on the stand-in: the app keeps their session, as after a
     * login, so a start goes straight home.
     */
    fun asMerchant(mobile: String = "+221770000001", name: String = "Aminata Fall", pin: String = "1234"): AppRun {
        app.sessionId = backend.openMerchantSession(mobile, name, pin)
        return this
    }

    fun start(): AppRun {
        open(Intent(app, RootActivity::class.java))
        return this
    }

    /** Ends every screen and the app's memory, as when its process ends, and starts it again. */
    fun restart(): AppRun {
        while (screens.isNotEmpty()) screens.removeLast().controller.pause().stop().destroy()
        app.accountHolder.loggedInNodeHandle = null
        return start()
    }

    /** Runs the app until [done] holds, following the screens it opens; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!follow() && done()) return
            check(System.currentTimeMillis() < end) { "Timed out on ${current.javaClass.simpleName}: ${texts()}" }
            Thread.sleep(20)
        }
    }

    inline fun <reified A : Activity> waitFor(timeoutMs: Long = 15_000): A {
        waitUntil(timeoutMs) { current is A }
        return current as A
    }

    /** One step of the system's part; true when a screen was opened or closed. */
    private fun follow(): Boolean {
        val started = shadowOf(app).nextStartedActivity
        if (started != null) {
            if (started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                while (screens.isNotEmpty()) screens.removeLast().controller.pause().stop().destroy()
            } else {
                screens.lastOrNull()?.controller?.pause()?.stop()
            }
            // The system keeps one request code per kind of intent, so each screen keeps its own.
            val forResults: List<ShadowActivity.IntentForResult> = ReflectionHelpers.getField(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults")
            open(started, forResults.lastOrNull { it.intent === started }?.requestCode ?: -1)
            return true
        }
        val top = screens.lastOrNull() ?: return false
        if (!top.controller.get().isFinishing) return false
        val finished = shadowOf(top.controller.get())
        screens.removeLast()
        top.controller.pause().stop().destroy()
        screens.lastOrNull()?.let { caller ->
            if (top.requestCode >= 0) ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, caller.controller.get(),
                "onActivityResult", ClassParameter.from(Int::class.java, top.requestCode),
                ClassParameter.from(Int::class.java, finished.resultCode), ClassParameter.from(Intent::class.java, finished.resultIntent))
            caller.controller.restart().resume()
        }
        return true
    }

    private fun open(intent: Intent, requestCode: Int = -1) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens.addLast(Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode))
    }

    /** Every view under [root], the current screen's by default. */
    fun views(root: View = current.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The shown view under [root] (the current screen by default) that reads [text]. */
    fun shown(text: String, root: View? = null): View? =
        views(root ?: current.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private var lastTap = 0L

    /**
     * Taps the shown view that reads [text], or the row holding it, once it shows. A screen takes one
     * flow each half second (ActionRunner.debounce); a user taps no faster.
     */
    fun tap(text: String, root: View? = null) {
        Thread.sleep(maxOf(0, lastTap + 510 - System.currentTimeMillis()))
        waitUntil { shown(text, root) != null }
        generateSequence(shown(text, root)) { it.parent as? View }.first { it.isClickable }.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** The texts the current screen shows (an empty field shows its hint). */
    fun texts(): List<String> = mutableListOf<String>().also { collect(current.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = if (view is EditText && view.text.isEmpty()) view.hint else view.text
            if (!text.isNullOrBlank()) out += text.toString()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun <V : View> find(id: Int): V = current.findViewById(id)

    /** From home to settings, as the merchant opens them. */
    fun openSettings() {
        waitFor<MerchantHomeActivity>()
        find<View>(R.id.settings_button).performClick()
        waitFor<SettingsActivity>()
    }

    /** Settings' "Log out", confirmed; the app is back at login. */
    fun logOut() {
        tap("Log out")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor<MerchantSignupLoginActivity>()
    }

    /** Writes a picture of the current screen. */
    fun screenshot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun stop() {
        while (screens.isNotEmpty()) screens.removeLast().controller.pause().stop().destroy()
        backend.stop()
    }
}
