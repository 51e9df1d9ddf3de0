/*
 * Shows one vault's details to a merchant. onCreate builds a VaultDetailViewModel from the
 * merchant data, sends its state LiveData to a VaultDetailObserver and sets the Compose content.
 * The result launcher is registered when the activity is constructed. A local notification
 * receiver is attached only between onStart and onStop.
 */
package com.privolor.business.vault.details

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.ComposeActivity
import base.RequiresMerchant
import base.setContent
import com.google.android.gms.internal.measurement.g4_2
import contracts.DeclinedCreator
import detailresult.ActivityResultHandler
import receivers.NotificationReceiver
import vaultdetail.VaultDetailObserver
import vaultdetail.VaultDetailViewModel
import vaultdetail.VaultDetailViewModelFactory

@RequiresMerchant
class MerchantVaultDetailActivity : ComposeActivity() {

    /**
     * This is assigned only in onCreate, after merchant() returns non-null. Reading it after the
     * early return throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel : VaultDetailViewModel

    /**
     * This is a property initializer, so registration happens when the object is constructed,
     * before onCreate runs.
     */
    private val resultLauncher: ActivityResultLauncher<Any> =
        registerForResult(
            ActivityResultHandler(this, 11),
            DeclinedCreator(4)
        )

    private val notificationReceiver = NotificationReceiver(this, 3)

    private val detailObserver = VaultDetailObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val data = merchant() ?: return
        viewModel = ViewModelProvider(this, VaultDetailViewModelFactory(this, data))[VaultDetailViewModel::class.java]

        viewModel.state.observe(this, detailObserver)

        setContent {
            VaultDetailContent(this)
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            notificationReceiver,
            IntentFilter("com.privolor.components.NOTIFICATION_RECEIVED")
        )
    }

    /**
     * This unregisters before super.onStop and mirrors onStart, so each visible period holds
     * exactly one registration.
     */
    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        super.onStop()
    }
}
