/*
 * Hosts the create-vault flow. onCreate builds a MerchantCreateVaultViewModel from the app
 * component and sends its state to vaultStateObserver. It then renders MerchantCreateVaultContent
 * with both the view model and this activity.
 */
package com.privolor.business.vault.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ActivityMarker
import base.BaseActivity
import base.setThemedContent
import com.google.android.gms.internal.measurement.g4_2
import createvault.MerchantCreateVaultViewModel
import vaultcreateui.MerchantCreateVaultContent
import vaultcreateui.MerchantCreateVaultStateObserver
import vaultcreateui.MerchantCreateVaultViewModelFactory

@ActivityMarker
class MerchantCreateVaultActivity : BaseActivity() {

    /**
     * Built when the activity object is constructed, before onCreate, and this one instance
     * receives every state change once observation starts.
     */
    val vaultStateObserver = MerchantCreateVaultStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        // Without an app component no view model is built and no content is set.
        val appComponent = appComponent() ?: return
        val viewModelFactory = MerchantCreateVaultViewModelFactory(appComponent)
        val viewModel = ViewModelProvider(this, viewModelFactory)
                .get(MerchantCreateVaultViewModel::class)

        viewModel.state.observe(this, vaultStateObserver)

        setThemedContent(this) {
            MerchantCreateVaultContent(viewModel, this@MerchantCreateVaultActivity)
        }
    }
}
