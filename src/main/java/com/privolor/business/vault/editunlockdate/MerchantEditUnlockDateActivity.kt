/*
 * Hosts the merchant unlock-date editing screen. An EditUnlockDateViewModel is built from the
 * merchant data, its state is observed for this lifecycle, and the Compose content receives only
 * that view model.
 */
package com.privolor.business.vault.editunlockdate

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ComposeActivity
import base.RequiresMerchant
import base.setContent
import com.google.android.gms.internal.measurement.g4_2
import unlockdate.EditUnlockDateViewModelFactory
import unlockdatemodel.EditUnlockDateViewModel

@RequiresMerchant
class MerchantEditUnlockDateActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        // When there is no merchant data, the screen is left without content.
        val data = merchant() ?: return
        val vm = ViewModelProvider(this, EditUnlockDateViewModelFactory(this, data))[EditUnlockDateViewModel::class.java]

        vm.state.observe(this, observer)

        setContent {
            EditUnlockDateContent(vm)
        }
    }
}
