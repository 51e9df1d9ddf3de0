/*
 * Records a sale on the backend behind the open home screen, then starts BusinessFCMService with a
 * message intent, as a push would arrive. Checks the notification it posts, that the open home
 * refetches and shows the sale, and that the notification's intent opens a fresh home on the
 * business_home link.
 */
package com.privolor.business

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message, delivered through the Firebase messaging stand-in, while home is open. */
@RunWith(RobolectricTestRunner::class)
class MerchantPushJobTest {
    private val run = AppRun().asMerchant()

    @After
    fun stop() = run.stop()

    @Test
    fun aPushShowsANotificationThatOpensHomeAndTheOpenHomeRefetches() {
        val home = run.start().waitFor<MerchantHomeActivity>()
        run.waitUntil { "No transactions yet" in run.texts() }
        val customer = run.backend.customers().first { it.name() == "Awa Ndiaye" }
        // The sale happens on the backend only; home still shows no transactions until the push.
        run.backend.sell(run.app.sessionId!!, customer.qrUrl(), "CFA 700")

        val message = Intent().putExtra("title", "Payment received").putExtra("body", "Awa Ndiaye paid you 700F")
        Robolectric.buildService(BusinessFCMService::class.java, message).create().startCommand(0, 1)
        run.waitUntil { "700F" in run.texts() }

        val notification = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(run.app.defaultNotificationChannel, notification.channelId)
        assertEquals(R.drawable.ic_mono_merchant_penguin, notification.smallIcon.resId)
        assertEquals("Payment received", shadowOf(notification).contentTitle)

        notification.contentIntent.send()
        // Waits for a screen other than the first home before taking the home the notification
        // opened.
        run.waitUntil { run.current !== home }
        val opened = run.waitFor<MerchantHomeActivity>()
        assertEquals(Uri.parse("merchant://app/business_home"), opened.intent.data)
        run.waitUntil { "700F" in run.texts() }
    }
}
