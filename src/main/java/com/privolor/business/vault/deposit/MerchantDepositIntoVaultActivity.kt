/*
 * Hosts the deposit-into-vault flow. onCreate builds a MerchantDepositIntoVaultViewModel from this
 * activity and the app component, sends its state to stateObserver and renders
 * MerchantDepositIntoVaultContent.
 */
package com.privolor.business.vault.deposit

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ActivityMarker
import base.BaseActivity
import base.setThemedContent
import com.google.android.gms.internal.measurement.g4_2
import depositvault.MerchantDepositIntoVaultViewModel
import vaultdepositui.MerchantDepositIntoVaultContent
import vaultdepositui.MerchantDepositIntoVaultViewModelFactory

@ActivityMarker
class MerchantDepositIntoVaultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        // Without an app component the method stops before the view model or content exists,
        // leaving an empty screen.
        val appComponent = appComponent() ?: return

        // ViewModelProvider reuses the stored view model after a configuration change, so the
        // factory runs only when none exists yet.
        val viewModel = ViewModelProvider(this, MerchantDepositIntoVaultViewModelFactory(this, appComponent))
                .get(MerchantDepositIntoVaultViewModel::class)

        viewModel.state.observe(this, stateObserver)

        setThemedContent(this) {
            MerchantDepositIntoVaultContent(viewModel, this@MerchantDepositIntoVaultActivity)
        }
    }
}
