package com.tellenix.examples

import android.os.Bundle
import android.widget.TextView
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * Example of a caller's screen that the library's PIN lock guards: with useLockScreen set,
 * WaveActivity asks LockManager on each resume, which puts the lock screen in front while the app
 * is locked.
 */
class LockedScreenExample : TypedWaveActivity<UNIT, UNIT>() {
    init {
        useLockScreen = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Opened behind the PIN" })
    }
}
