/*
 * Hosts the merchant home screen. It reads its params from the launching intent, builds or reuses
 * a MerchantHomeViewModel, binds it to a layout made of stacked list sections, and wires the view
 * model's actions to the activity. While the screen is resumed, it refetches history on return and
 * on each local notification broadcast, registering the receiver in onResume and removing it in
 * onPause. On create it also attaches a headless store-updater fragment and sends device
 * properties to analytics.
 */
package com.privolor.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.components.SimpleAdapter
import com.tellenix.components.SingletonAdapter
import com.tellenix.components.SingletonToggleableAdapter
import com.tellenix.shared.AndroidTimeOffsetStore
import com.tellenix.util.DeviceUtil
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.freeAndTotalSpace
import com.tellenix.util.gatherClientInfo
import com.privolor.business.databinding.MerchantHomeBinding
import com.privolor.components.PlayStoreUpdaterFragment
import kotlin.Pair

class MerchantHomeActivity : TypedWaveActivity<MerchantHomeParams, UNIT>() {
    lateinit var viewModel: MerchantHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = WaveApp.get(this).repository
        // Missing params are tolerated only in a fake app, which gets params built from the fake
        // repository; otherwise onCreate throws. An extra of another Parcelable type fails the
        // cast with ClassCastException.
        val params = (intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
            val app = WaveApp.get(this)
            if (!app.isFake) throw Exception(javaClass.name + " invoked with no params")
            getFakeParams(app.fakeRepository)
        }) as MerchantHomeParams

        viewModel = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a MerchantHomeViewModel.
                // ViewModelProvider calls it only when no view model is stored yet, so after a
                // configuration change the existing one, with its original params, is reused.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MerchantHomeViewModel(
                        repository,
                        params,
                        gatherClientInfo(this@MerchantHomeActivity),
                        AndroidTimeOffsetStore(this@MerchantHomeActivity)
                    ) as T
                }
            }
        ).get(MerchantHomeViewModel::class.java)
        bindToLayout(viewModel)
        viewModel.actions.setup(this, actions)

        MerchantApp.get(this).pushNotificationManager.associateTokenWithUser()

        // Attach updaterFragment for playstore updates (non-UI fragment)
        var fragment = supportFragmentManager.findFragmentByTag("playstore_updater") as PlayStoreUpdaterFragment?

        if (fragment == null) {
            // Looking the fragment up by tag first avoids adding a second updater when the
            // fragment manager has restored one after recreation. The commit is asynchronous, but
            // the new instance is kept directly, so updaterFragment is assigned on both paths.
            fragment = PlayStoreUpdaterFragment().also {
                supportFragmentManager.beginTransaction().add(it, "playstore_updater").commit()
            }
        }

        updaterFragment = fragment

        app.analyticsProvider.setUserProperties(getUserProperties())
        app.analyticsProvider.log("view home screen")
    }

    override fun onResume() {
        super.onResume()

        // When we pop off a screen and return to this one, reset transaction history
        viewModel.refetch()
        // The receiver is registered here and unregistered in onPause, so it only refetches while
        // the screen is in the foreground and is never registered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(onNotificationReceived, IntentFilter("com.privolor.components.NOTIFICATION_RECEIVED"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotificationReceived)

        super.onPause()
    }

    /**
     * Any local broadcast with the NOTIFICATION_RECEIVED action triggers the same history refetch
     * as returning to the screen.
     */
    private val onNotificationReceived = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refetch()
        }
    }

    lateinit var updaterFragment: PlayStoreUpdaterFragment
    private fun bindToLayout(viewModel: MerchantHomeViewModel) {
        val binding = DataBindingUtil.setContentView<MerchantHomeBinding>(this, R.layout.merchant_home)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Sections appear in this order: payment header, an offline banner toggled by isOffline,
        // the transactions header, the paged history refreshed through txHistoryUpdated, a bottom
        // spinner driven by showBottomSpinner, and an end footer.
        binding.adapter = CompoundRecyclerViewAdapter(
            SingletonAdapter(com.privolor.business.R.layout.merchant_home_accept_payment, viewModel, this),
            SingletonToggleableAdapter(com.privolor.business.R.layout.merchant_no_internet, viewModel, viewModel.isOffline, this),
            SingletonAdapter(com.privolor.business.R.layout.merchant_transactions_header, viewModel, this),
            SimpleAdapter(this, viewModel.pagedTxHistory, viewModel.txHistoryUpdated),
            SingletonAdapter(com.privolor.business.R.layout.merchant_transactions_spinner, viewModel.showBottomSpinner, this),
            SingletonAdapter(com.privolor.business.R.layout.merchant_transactions_end, viewModel, this)
        )
    }

    private fun getUserProperties(): Map<String, Any> {
        fun isPackageInstalled(packageName: String): Boolean {
            return try {
                // A package that is installed but disabled reports false, just like one the
                // package manager cannot find.
                packageManager.getApplicationInfo(packageName, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        val p = mutableMapOf(
            "app_version" to app.appVersionCode,
            "cpu_abi" to Build.CPU_ABI,
            "is_play_store_installed" to isPackageInstalled("com.android.vending"),
            "is_huawei_app_gallery_installed" to isPackageInstalled("com.huawei.appmarket"),
            "device_id" to DeviceUtil.getID(applicationContext)
        )
        // When freeAndTotalSpace returns null, both values are null and the storage keys are left
        // out of the map.
        val (free, total) = freeAndTotalSpace(this) ?: Pair(null, null)
        // SUPPORTED_ABIS exists only from Lollipop on, so older devices report only cpu_abi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            p["cpu_supported_abis"] = Build.SUPPORTED_ABIS.joinToString()
        }
        free?.let {
            // Dividing twice by 1024 and truncating turns 3221225472 into 3072, and a value under
            // 1048576 becomes 0.
            p["free_storage_mb"] = (free / 1024.0 / 1024.0).toInt()
        }
        total?.let {
            p["total_storage_mb"] = (total / 1024.0 / 1024.0).toInt()
        }
        return p
    }

    companion object}
