/*
 * Turns the repository's observed merchant card fragment for params.handle into the inputs of an
 * OtpUrlViewModel. These are the opaque id, the id, the QR refresh interval and the time-offset
 * flag, together with a device time offset store and fixed AUTH epoch and BUSINESS wallet spec
 * values. A return click runs a flow through the action runner.
 */
package com.privolor.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.FragmentData
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantCardFragment
import com.tellenix.backend.launchFlow
import com.tellenix.shared.OtpUrlViewModel
import com.tellenix.shared.TimeOffsetStore
import com.tellenix.util.OtpUrlEpoch
import com.tellenix.util.OtpUrlWalletSpec
import com.tellenix.util.UNIT
import kotlinx.coroutines.Job

class MerchantCardViewModel(
    repo: Repository,
    params: MerchantCardParams,
    deviceTimeOffsetStore: TimeOffsetStore
) : ViewModel() {

    val actions: ActionRunner<Actions<UNIT>> = ActionRunner(noopActions())
    /**
     * Assigned in init, which runs after the property initializers declared above it, so
     * fragmentData and the derived LiveData are already set when it is built.
     */
    val otpUrl: OtpUrlViewModel

    private val fragmentData: LiveData<FragmentData<MerchantCardFragment>> =
        repo.observeImpl(params.handle, MerchantCardFragment::class.java)
    /**
     * androidx map derives a new value each time fragmentData emits, but only while the result has
     * an active observer.
     */
    private val qrRefreshInterval: LiveData<Int> =
        fragmentData.map { it -> it.fragment.user.appProps.qrRefreshInterval }
    private val alwaysUseTimeOffset: LiveData<Boolean> =
        fragmentData.map { it -> it.fragment.user.appProps.useQrTimeOffset }

    init {
        otpUrl = OtpUrlViewModel(
            fragmentData.map { it -> it.fragment.opaqueId },
            fragmentData.map { it -> it.fragment.id },
            deviceTimeOffsetStore,
            OtpUrlEpoch.AUTH,
            OtpUrlWalletSpec.BUSINESS,
            qrRefreshInterval,
            alwaysUseTimeOffset
        )
    }

    /**
     * The returned Job comes from launchFlow, with actions as its action runner.
     */
    fun onReturnClicked(): Job = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }
}
