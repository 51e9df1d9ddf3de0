/*
 * Shows the terms screen. onCreate builds a TermsAndConditionsViewModel from the app component's
 * scope, sends its state to termsStateObserver, installs its toolbar and renders
 * TermsAndConditionsScreen. TermsAndConditionsParams carries the terms text and partner org as a
 * Parcelable.
 */
package com.privolor.business.terms

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import base.setThemedContent
import com.google.android.gms.internal.measurement.g4_2
import com.privolor.backend.type.PartnerOrg
import termsui.TermsAndConditionsScreen
import termsui.TermsAndConditionsViewModelFactory

class TermsAndConditionsActivity : BaseActivity() {

    data class TermsAndConditionsParams(
        val termsText: String,
        val partnerOrg: PartnerOrg
    ) : Parcelable {

        /**
         * Text is written first, then the partner org, so whatever CREATOR reads must follow the
         * same order or the values come back shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(termsText)
            parcel.writeParcelable(partnerOrg, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR = TermsAndConditionsParamsCreator()
        }
    }

    val termsStateObserver = TermsAndConditionsStateObserver(this)
    lateinit var viewModel: TermsAndConditionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        // If no app component exists, onCreate stops here with the viewModel field never set, so
        // any later read of it throws.
        val appComponent = appComponent() ?: return
        val scope = appComponent.scope()
        val viewModelFactory = TermsAndConditionsViewModelFactory(scope, this)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(TermsAndConditionsViewModel::class)

        viewModel.state.observe(this, termsStateObserver)
        this.viewModel = viewModel

        setSupportActionBar(viewModel.toolbar)

        setThemedContent(this) {
            TermsAndConditionsScreen(this@TermsAndConditionsActivity)
        }
    }

    /**
     * Since super is not called, the default back handling never finishes the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
