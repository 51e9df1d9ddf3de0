/*
 * Checks when the PIN lock returns after the app was backgrounded, moving Robolectric's shadow
 * clock to stand for the time away; the trips run in order because LockManager's state carries
 * from one to the next.
 */
package com.privolor.business

import android.app.Application
import com.tellenix.util.LockManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** When the PIN lock comes back after the app was away, the rule the lock screen's job rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockManagerTest {
    /**
     * Each trip starts unlocked, so only this trip's time away decides the result.
     */
    private fun lockedAfter(away: Duration, onErrand: Boolean = false): Boolean {
        LockManager.unlock()
        if (onErrand) LockManager.setOnErrand()
        LockManager.appToBackground()
        ShadowSystemClock.advanceBy(away)
        LockManager.appToForeground()
        return !LockManager.isUnlocked()
    }

    @Test
    fun theAppLocksAfterItsGracePeriodWhichAnErrandExtendsForOneTrip() {
        assertFalse(lockedAfter(Duration.ofSeconds(30)))
        assertTrue(lockedAfter(Duration.ofSeconds(31)))
        assertFalse(lockedAfter(Duration.ofMinutes(3), onErrand = true))
        // After the errand trip, 31 seconds locks again: the errand covered one trip only.
        assertTrue(lockedAfter(Duration.ofSeconds(31)))
    }
}
