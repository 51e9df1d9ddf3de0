/*
 * Runs the screen for entering a new recipient's name and phone number. onCreate requires
 * SendMoneyEnterContactParams in the intent and builds the view model from them and the session.
 * It then prefills the name and both phone inputs from the view model and loads a sorted country
 * list into the country phone input. AddNumberCard is hosted in a Compose view, and state changes
 * come back through stateObserver.
 */
package com.privolor.components.sendmoney

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privolor.business.R
import cs.ScreenProperties
import e5.CountryComparator
import kotlinx.coroutines.launch
import oo.ActivityLaunchBlock
import oo.AppUtils
import oo.BaseActivity
import oo.ScreenTracked
import op.ListElements
import q6.DataBindingUtil
import tm.SendMoneyEnterContactFactory
import tm.SendMoneyEnterContactStateObserver
import tm.SendMoneyEnterContactViewModel
import um.SendMoneyEnterContactBinding

@ScreenTracked
class SendMoneyEnterContactActivity : BaseActivity() {

    lateinit var viewModel: SendMoneyEnterContactViewModel

    lateinit var binding: SendMoneyEnterContactBinding

    val stateObserver = SendMoneyEnterContactStateObserver(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The params check runs before the session check, so a missing extra throws even when no
        // session exists.
        val extra = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
            ?: throw Exception(SendMoneyEnterContactActivity::class.java.name + " invoked with no params")
        val openActivityParams = extra as SendMoneyEnterContactParams

        val session = currentSession() ?: return

        viewModel =
            ViewModelProvider(
                this,
                SendMoneyEnterContactFactory(session, this, openActivityParams)
            ).get(SendMoneyEnterContactViewModel::class)
        viewModel.stateLiveData.observe(this, stateObserver)

        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.enter_recipient_details, null, false)

        setContentView(binding.root)

        val phoneNumberText = binding.phoneNumberText
        // The watcher is attached before the prefilled number is set, so the setText below also
        // passes through it.
        phoneNumberText.addTextChangedListener(viewModel.phoneNumberWatcher)
        val nameInput = binding.nameInput
        val recipientName = viewModel.recipientName
        nameInput.setText(recipientName)
        val phoneNumber = viewModel.phoneNumber
        phoneNumberText.setText(phoneNumber)
        val countryPhoneInput = binding.countryPhoneInput
        // Marked as prefilled before its text is set to the same number as phoneNumberText.
        countryPhoneInput.isPrefilled = true
        countryPhoneInput.phoneInput.setText(phoneNumber)
        binding.toolbar.setTitle(viewModel.title)
        // Focus moves to the name input only when a name was prefilled.
        if (!AppUtils.isNullOrBlank(recipientName)) {
            nameInput.requestFocus()
        }
        // Countries are handed over sorted by CountryComparator rather than in the view model's
        // order.
        countryPhoneInput.setCountries(ListElements.sortedWith(viewModel.countries, CountryComparator(11)))

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.composeCv.setContent {
            AddNumberCard()
        }
        setSupportActionBar(binding.toolbar)

        lifecycleScope.launch(block = ActivityLaunchBlock(this, null, 15))

        AppUtils.getApp(this).analytics().logEvent(
            "view send to new number screen",
            ScreenProperties.toMap(ScreenProperties.of(this))
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
