/*
 * Backs a merchant settings screen by observing one settings record from the repository, using the
 * handle in params, and deriving LiveData for the view from it: which options to show, the
 * formatted phone number and a loading flag. Each click handler runs a flow through the shared
 * action runner and waits for the screen to be visible before it launches another screen or
 * returns. Handlers read the latest record through the watched delegates, not through the
 * LiveData.
 */
package com.privolor.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantSettingsFragment
import com.tellenix.backend.getHandle
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.util.Format
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.readOnly
import com.tellenix.util.times
import com.privolor.components.launchLogOut

class SettingsViewModel(
    private val repo: Repository,
    private val params: SettingsParams
) : ViewModel() {

    /**
     * Shared by every click handler and starts with no-op actions.
     */
    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    /**
     * Single source for every derived value below; each mapping casts its fragment to
     * MerchantSettingsFragment.
     */
    private val fragmentData =
        repo.observeImpl(params.handle, MerchantSettingsFragment::class.java)

    private val wFragmentData by watch(fragmentData)

    /**
     * Changed only through launchLogOut and exposed to the view as loading.
     */
    private val mLoading = MutableLiveData(false)
    val loading = mLoading.readOnly()

    val currentVersionText: String =
        WaveApp.trans(R.string.version, "22.04.21")

    private val wCountry by watch(fragmentData.map {
        val user = (it.fragment as MerchantSettingsFragment).user
        user.merchant?.country
    })

    private val permissions =
        fragmentData.map {
            val user = (it.fragment as MerchantSettingsFragment).user
            user.merchantUser?.permissions
        }

    /**
     * A missing merchant user or sweep-target list counts as zero targets.
     */
    private val countSweepTargets =
        fragmentData.map {
            val user = (it.fragment as MerchantSettingsFragment).user
            user.merchantUser?.sweepTargets?.size ?: 0
        }

    /**
     * Shown when permissions or the flag are missing; only an explicit false hides it.
     */
    val displayPrintBusinessQR = permissions.map {
        it?.canGenerateStaticPaymentQr ?: true
    }

    // Withdraw is shown when at least one withdrawal route is available
    val displayWithdraw = countSweepTargets.times(permissions).map { countAndPermissions ->
        val (countSweep, userPermissions) = countAndPermissions
        // Null permission flags count as unavailable, so missing permissions with two sweep
        // targets still show withdraw, while zero targets and both flags false hide it.
        listOf(
            userPermissions?.canWithdrawAtAgent,
            userPermissions?.canWithdrawViaBank,
            countSweep > 0
        ).any { it == true }
    }

    /**
     * Unlike the QR option, missing permissions hide documents, and the same holds for e-sign
     * below.
     */
    val displayDocuments = permissions.map { perms ->
        perms?.let { it.canUploadDocuments } ?: false
    }

    val displayEsignDocuments = permissions.map { perms ->
        perms?.let { it.canEsignDocuments } ?: false
    }

    val formattedPhoneNumber = fragmentData.map {
        Format.asNationalNumberOrPass((it.fragment as MerchantSettingsFragment).user.contactMobile)
    }

    fun onReturnClicked() = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }

    fun onPrintBusinessQRClicked() = launchFlow(actions) {
        actions.whenVisible().launch(
            MerchantStaticQrActivity::class.java,
            MerchantStaticQrParams(
                wFragmentData.or(err).fragment.user.merchant
                    .or(err).id, wCountry.or(err)
            )
        )
    }

    fun onWithdrawClicked() = launchFlow(actions) {
        val visibleActions = actions.whenVisible()
        visibleActions.callReified(
            MerchantWithdrawActivity::class.java,
            MerchantWithdrawParams(
                wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.fragments.merchantWithdrawFragment)
            ),
            UNIT::class.java
        )
        // Runs only after callReified completes, so this screen returns its UNIT result once the
        // withdraw screen has produced its own.
        actions.whenVisible().returnResult(UNIT.it)
    }

    fun onLogoutclicked() = launchLogOut(repo, actions, mLoading)

    fun onDocumentsClicked() = launchFlow(actions) {
        actions.whenVisible().launch(
            MerchantDocumentsActivity::class.java,
            MerchantDocumentsParams(
                wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.fragments.merchantDocumentsFragment)
            )
        )
    }

    /**
     * Passes the documents fragment handle, the same one onDocumentsClicked uses.
     */
    fun onSignContractClicked() = launchFlow(actions) {
        actions.whenVisible().launch(
            ContractReviewActivity::class.java,
            ContractReviewParams(
                wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.fragments.merchantDocumentsFragment))
        )
    }
}
