/*
 * Runs the merchant PIN login screen. It inflates the merchant_login layout into a
 * MerchantLoginBinding, binds the lazily created LoginFormModel and its navigation events, and
 * focuses the PIN field without the system keyboard. It then prepares services and records two
 * analytics events, the second flagging the merchant-specific flow. Four launchers are registered
 * at construction with LoginResultCallbacks indices 0 to 3.
 */
package com.privolor.business.login

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import b4.DeferredTask
import com.privolor.business.R
import hl.MerchantLoginBinding
import java.util.Collections
import ml.LoginBackPressedCallback
import ml.LoginFormModel
import ml.LoginLazyValues
import ml.LoginResultCallbacks
import oo.ActivityExtensions
import oo.AppContextHolder
import oo.BaseActivity
import pd.AppServices
import q6.c_2

class MerchantLoginActivity : BaseActivity() {
    val viewModel by lazy(LoginLazyValues(this, 0))
    /**
     * Created on first read in onCreate, where it is cast to LoginFormModel.
     */
    val loginState by lazy(LoginLazyValues(this, 1))

    lateinit var binding: MerchantLoginBinding
    val pinField = ActivityExtensions.registerLauncher(this, LoginResultCallbacks(this, 0))
    val mobileField = ActivityExtensions.registerLauncher(this, LoginResultCallbacks(this, 1))
    val submitButton = ActivityExtensions.registerLauncher(this, LoginResultCallbacks(this, 2))
    val backButton = ActivityExtensions.registerLauncher(this, LoginResultCallbacks(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginState = this.loginState as LoginFormModel
        val activityRootView =
            c_2.c(this, R.layout.merchant_login) as MerchantLoginBinding
        activityRootView.setModel(loginState)

        activityRootView.t(this)

        bindNavigation(loginState.navigationEvents)

        // Assigned only after the model and navigation are bound, so other members reading binding
        // see a configured view.
        binding = activityRootView

        val editText: AppCompatEditText = binding.pinEntry.pinEditText
        // Set before requestFocus so that focusing the PIN field does not raise the system
        // keyboard.
        editText.showSoftInputOnFocus = false
        editText.requestFocus()

        val appContext: Context = AppContextHolder.appContext
        ActivityExtensions.services(this).prepare()

        AppServices.from(this).analytics().track("signup login opened", null)
        val tracker = AppServices.from(this).analytics()
        // An immutable one-entry map: isUsingMerchantSpecificLoginFlow set to true.
        val properties = Collections.singletonMap("isUsingMerchantSpecificLoginFlow", true)
        tracker.track("view pin entry screen", properties)
        binding.d.post(DeferredTask(7))
    }

    /**
     * Although declared after onCreate, it is built at construction along with the other fields.
     */
    val backPressCallback =
        LoginBackPressedCallback(this)
}
