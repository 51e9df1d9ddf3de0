package com.tellenix.examples

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.lib.BR
import com.tellenix.lib.R
import com.tellenix.lib.databinding.LoginBinding
import com.tellenix.shared.LoginActions
import com.tellenix.shared.LoginViewModel
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * Example of the caller's part of the library's login screen: it hosts the layout and view model
 * and does the two things the screen asks of its caller, keeping the chosen country and going on
 * to the PIN (here: the screen ends, as the caller's PIN step is its own).
 */
class LoginExample : TypedWaveActivity<UNIT, Parcelable>() {
    override val actions: LoginActions = object : TypedWaveActivity<UNIT, Parcelable>.TypedActions(), LoginActions {
        override suspend fun setWaveAppCountry(countryCode: String) = app.changeCountryByIso2(countryCode)

        override suspend fun launchVerifyPin() = returnResult(UNIT.it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[LoginViewModel::class.java]
        model.init(app.country)
        model.welcomeMessage = SpannableStringBuilder(getString(R.string.welcome, getString(R.string.welcome_app_name)))
        model.actions = ActionRunner(noopLoginActions)
        model.actions.setup(this, actions)
        DataBindingUtil.setContentView<LoginBinding>(this, R.layout.login).apply {
            lifecycleOwner = this@LoginExample
            setVariable(BR.viewmodel, model)
        }
    }

    private companion object {
        val noopLoginActions: LoginActions = object : LoginActions, Actions<Parcelable> by noopActions() {
            override suspend fun launchVerifyPin() {}
            override suspend fun setWaveAppCountry(countryCode: String) {}
        }
    }
}
