/*
 * Hosts the vault-purpose screen. Unlike the other vault screens, the factory receives only the
 * merchant data and not the activity. A VaultPurposeObserver made here follows the state, and the
 * view model goes to the Compose content.
 */
package com.privolor.business.vault.purpose

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ComposeActivity
import base.RequiresMerchant
import base.setContent
import com.google.android.gms.internal.measurement.g4_2
import purposemodel.VaultPurposeViewModel
import vaultpurpose.VaultPurposeObserver
import vaultpurpose.VaultPurposeViewModelFactory

@RequiresMerchant
class MerchantVaultPurposeActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val data = merchant() ?: return
        val vm = ViewModelProvider(this, VaultPurposeViewModelFactory(data))[VaultPurposeViewModel::class.java]

        // LiveData delivers to this observer only while the activity is at least started.
        val observer = VaultPurposeObserver(this)
        vm.state.observe(this, observer)

        setContent {
            VaultPurposeContent(vm, this)
        }
    }
}
