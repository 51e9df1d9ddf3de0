package com.tellenix.util

import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.actions.Actions
import com.tellenix.lib.R
import com.tellenix.lib.databinding.LockScreenBinding

/**
 * The PIN screen [LockManager] puts in front of a locked app. Unlocking, with the PIN or a
 * fingerprint, opens the screen that was locked (the "next_intent" extra) again.
 */
class LockScreenActivity : TypedWaveActivity<UNIT, UNIT>() {

    private val canAuthBiometrically: Boolean by lazy {
        BiometricManager.from(this).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS &&
            BiometricEnrolledRepository(this).biometricEnrolled
    }

    private val viewModel: LockScreenViewModel by lazy {
        val app = WaveApp.get(this)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LockScreenViewModel(
                app.repository,
                PinRepository(this@LockScreenActivity),
                LockScreenRepository(this@LockScreenActivity),
                canAuthBiometrically,
                app.country,
                // The library keeps no mobile number for the session; only onRecoverPin reads it.
                "",
                app.analyticsProvider,
            ) as T
        })[LockScreenViewModel::class.java]
    }

    /** Made in onCreate: a BiometricPrompt must exist before the activity is started. */
    private lateinit var biometricPrompt: BiometricPrompt

    private val pinLockActions: PinLockActions = object : PinLockActions, Actions<UNIT> by actions {
        override fun unlock() {
            LockManager.unlock()
            intent.getParcelableExtra<Intent>("next_intent")?.let { startActivity(it) }
            finish()
        }

        override fun promptForBiometric() {
            biometricPrompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.lock_screen_biometric_title))
                    .setNegativeButtonText(getString(R.string.lock_screen_use_pin))
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LockScreenBinding>(this, R.layout.lock_screen)
        binding.lifecycleOwner = this
        binding.setViewmodel(viewModel)
        binding.setPinEntry(viewModel.pinEntry)
        binding.setAuxButtons(viewModel.auxButtons)
        binding.keypad.setInputEditText(binding.invisPinEntry)
        viewModel.actions.setup(this, pinLockActions)
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                pinLockActions.unlock()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                viewModel.lastBiometricErrorMessage.value = errString.toString()
                viewModel.canRetryBiometric.value = true
            }
        })
        if (canAuthBiometrically && savedInstanceState == null) pinLockActions.promptForBiometric()
        binding.invisPinEntry.requestFocus()
    }
}
