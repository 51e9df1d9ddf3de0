/*
 * Shows a PIN lock screen. onCreate reads a title, subtitle and refund flag from the intent and
 * builds LockScreenViewModel through its factory. It then observes the view model's state, binds
 * the layout to its fields, logs a view event, attaches a keypad presenter to the PIN digits and
 * launches a block in the lifecycle scope. onNewIntent swaps the stored intent, and onResume
 * focuses the PIN field.
 */
package com.privolor.lock

import coroutine.CoroutineLauncher

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import keypad.SecretCodePresenter

import com.privolor.business.R

import core.Analytics
import core.BaseLockActivity
import core.PinConfig

import databinding.LockScreenBinding

import tasks.ScopeBlock

import binding.ContentBinder

import lockscreen.DeferredFactory
import lockscreen.LockScreenViewModel
import lockscreen.LockScreenViewModelFactory
import lockscreen.StateObserver

import util.LazyValue

class RestrictedLockScreenActivity : BaseLockActivity() {
    private lateinit var binding: LockScreenBinding
    private val firstDeferred = LazyValue(DeferredFactory(this, 0))
    private val secondDeferred = LazyValue(DeferredFactory(this, 1))
    private val thirdDeferred = LazyValue(DeferredFactory(this, 2))
    private val stateObserver = StateObserver(this)
    private lateinit var vm: LockScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If dependencies() returns null, the rest of setup is skipped and vm and binding stay
        // unset.
        val lockDependencies = dependencies() ?: return

        val pageTitleText = intent.getStringExtra("title_text")
        val mobileNumberText = intent.getStringExtra("subtitle_text")
        val isRefundAction = intent.getBooleanExtra("is_refund", false)

        // ViewModelProvider reuses an existing view model after recreation, so the factory's
        // intent values take effect only the first time.
        vm = ViewModelProvider(
            this,
            LockScreenViewModelFactory(lockDependencies, this, pageTitleText, mobileNumberText, isRefundAction),
        )
            .get(LockScreenViewModel::class)

        vm.state.observe(this, stateObserver)
        binding = ContentBinder.setContentView<LockScreenBinding>(this, R.layout.pin_lock_screen).apply {
            viewModel = vm
            pinEntry = vm.pinEntry
            title = vm.title
            subtitle = vm.subtitle
            errorText = vm.errorText
            refund = vm.refund
            // Setting lifecycleOwner lets the layout follow the view model's observable fields
            // while this activity is active.
            lifecycleOwner = this@RestrictedLockScreenActivity
        }

        Analytics.of(this).tracker().track("lockscreen: view enter secret code screen", null)
        attachPresenter(SecretCodePresenter(vm.pinEntry.digits, vm.keypad, PinConfig(3, 3, null), 4))
        CoroutineLauncher.launch(lifecycleScope(), null, ScopeBlock(this, 11), 3)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls return the new intent, but onCreate does not run again, so the
        // extras already passed to the view model stay as they were.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        binding.pinInput.requestFocus()
    }
}
