/*
 * Holds the login screen's state as LiveData: the selected country, the mobile number and its
 * validation error. init must run before any other member, because it creates the backing LiveData
 * and isNextEnabled; actions must also be assigned before any flow is launched. Choosing a country
 * stores it in the background through actions, and onNext stores the current country again before
 * launching PIN verification.
 */
package com.tellenix.shared

import android.text.SpannableStringBuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.watching

import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendError
import com.tellenix.backend.launchFlow
import com.tellenix.util.Country
import com.tellenix.util.fromIso2
import com.tellenix.util.liveDataGroup

import kotlinx.coroutines.Job

/**
 *  View-model for the login screen.
 */
class LoginViewModel : ViewModel() {

    lateinit var actions: ActionRunner<LoginActions>

    lateinit var welcomeMessage: SpannableStringBuilder

    private lateinit var _country: MutableLiveData<Country>
    private lateinit var _mobile: MutableLiveData<String>
    private lateinit var _mobileError: MutableLiveData<String>

    var defaultCountry: Country? = null
        private set

    fun init(defaultCountry: Country?) {
        this.defaultCountry = defaultCountry
        this._country = MutableLiveData<Country>(defaultCountry)
        this._mobile = MutableLiveData<String>("")
        this._mobileError = MutableLiveData<String>("")

        // Next is enabled only when a country is set and the error is null or empty; for example,
        // a country with error "" gives true.
        isNextEnabled = liveDataGroup(_country, _mobileError).map { (country, mobileError) -> country != null && mobileError.isNullOrEmpty() }
    }

    fun onCountryChanged(iso2: String) {
        // The !! throws if iso2 matches no known country.
        _country.value = Country.fromIso2(iso2)!!
        launchFlow(actions) {
            try {
                actions.whenVisible().setWaveAppCountry(iso2)
            } catch (e: BackendError) {
                // A failure to store the country is ignored.
            }
        }
    }

    fun onMobileChanged(mobile: String, error: String) {
        _mobile.value = mobile
        _mobileError.value = error
    }

    fun onNext(): Job = launchFlow(actions) {
        // With no country selected, the flow returns early and verification is not launched.
        actions.whenVisible().setWaveAppCountry(wCountry?.iso2 ?: return@launchFlow)
        actions.whenVisible().launchVerifyPin()
    }

    lateinit var isNextEnabled: LiveData<Boolean>

    private val wCountry by watching { _country }
}
