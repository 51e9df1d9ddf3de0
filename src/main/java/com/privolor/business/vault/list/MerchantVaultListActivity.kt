/*
 * Lists a merchant's vaults. onCreate builds a VaultListViewModel from the merchant data. It
 * shares a single VaultListObserver between the state LiveData and the Compose content. A result
 * launcher is registered at construction, and a local notification receiver listens only while the
 * activity is started.
 */
package com.privolor.business.vault.list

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
import listresult.VaultListResultHandler
import receivers.NotificationReceiver
import vaultlist.VaultListObserver
import vaultlist.VaultListViewModelFactory
import vaultlistmodel.VaultListViewModel

@RequiresMerchant
class MerchantVaultListActivity : ComposeActivity() {

    /**
     * Set only in onCreate, and only after merchant data is found.
     */
    private lateinit var viewModel : VaultListViewModel

    /**
     * Created as a property initializer, so it is registered before onCreate.
     */
    private val resultLauncher: ActivityResultLauncher<Any> =
        registerForResult(
            VaultListResultHandler(this, 24),
            DeclinedCreator(4)
        )

    private val notificationReceiver = NotificationReceiver(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val data = merchant() ?: return
        viewModel = ViewModelProvider(this, VaultListViewModelFactory(data, this))[VaultListViewModel::class.java]

        // The same instance gets LiveData updates and is handed to VaultListContent, so both work
        // on one observer.
        val observer = VaultListObserver(this)
        viewModel.state.observe(this, observer)

        setContent {
            VaultListContent(
                this,
                observer
            )
        }
    }

    /**
     * Registration is paired with onStop, so broadcasts reach this screen only while it is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            notificationReceiver,
            IntentFilter("com.privolor.components.NOTIFICATION_RECEIVED")
        )
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        super.onStop()
    }
}
