/*
 * Shows vault settings to a merchant. onCreate builds a VaultSettingsViewModel from the merchant
 * data and observes its state with a VaultSettingsObserver. It then sets Compose content that
 * receives the activity itself. A result launcher is registered during construction.
 */
package com.privolor.business.vault.settings

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import base.ComposeActivity
import base.RequiresMerchant
import base.setContent
import com.google.android.gms.internal.measurement.g4_2
import contracts.DeclinedCreator
import settingsmodel.VaultSettingsViewModel
import settingsresult.VaultSettingsResultHandler
import vaultsettings.VaultSettingsObserver
import vaultsettings.VaultSettingsViewModelFactory

@RequiresMerchant
class MerchantVaultSettingsActivity : ComposeActivity() {

    private lateinit var viewModel : VaultSettingsViewModel

    /**
     * As a property initializer, this registers before the activity reaches onCreate.
     */
    private val resultLauncher: ActivityResultLauncher<Any> =
        registerForResult(
            VaultSettingsResultHandler(this, 4),
            DeclinedCreator(4)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val data = merchant() ?: return
        viewModel = ViewModelProvider(this, VaultSettingsViewModelFactory(data, this))[VaultSettingsViewModel::class.java]

        // The observer is kept in no field. LiveData holds it until this lifecycle is destroyed.
        viewModel.state.observe(this, VaultSettingsObserver(this))

        setContent {
            VaultSettingsContent(this)
        }
    }
}
