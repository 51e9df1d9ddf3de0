/*
 * Builds a merchant's withdraw screen from one observed repository fragment and routes each
 * option's tap to a navigation or dialog flow. The fragment feeds mapped LiveData for balance,
 * country and the option list, and each also has a watched copy that the click handlers read
 * later. Every handler launches a flow on the shared action runner and waits for the screen to be
 * visible before each step, so steps are not run while the screen is hidden.
 */
package com.privolor.business

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.Repository
import com.tellenix.backend.getHandle
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.fragment.MerchantSweepFragment
import com.tellenix.backend.fragment.MerchantWithdrawFragment
import com.tellenix.backend.type.MerchantSweepType
import com.tellenix.components.Item
import com.tellenix.util.Country
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.format
import com.tellenix.util.fromIso2
import com.tellenix.util.getSupportNumber
import kotlinx.coroutines.Job

class MerchantWithdrawViewModel(
    private val repo: Repository,
    private val params: MerchantWithdrawParams
) : ViewModel() {
    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    private val fragmentData = repo.observe<MerchantWithdrawFragment>(params.handle)
    private val wFragmentData by fragmentData.watch()

    private val balance = fragmentData.map { data ->
        data.fragment.user.merchant?.wallet?.balance
    }
    private val wBalance by balance.watch()

    val displayBalance = balance.map { it?.format() }

    /**
     * Maps the wallet's ISO2 code to a Country and stays null when the merchant, wallet or code is
     * absent.
     */
    private val country = fragmentData
        .map { data -> data.fragment.user.merchant?.wallet?.country }
        .map { it?.let { iso2 -> Country.fromIso2(iso2) } }
    private val wCountry by country.watch()

    /**
     * Sweep targets come first in their given order, then the agent option, then the wire option;
     * for example, two targets with both permissions give four items, while a null merchantUser
     * gives an empty list.
     */
    val withdrawItems: LiveData<List<Item>> = fragmentData.map { data ->
        val merchantUser = data.fragment.user.merchantUser
        val permissions = merchantUser?.permissions
        val sweepTargets = merchantUser?.sweepTargets ?: listOf()

        // A missing permissions object counts as having neither permission, so only sweep targets
        // can appear.
        val canWithdrawAtAgent = permissions?.canWithdrawAtAgent ?: false
        val canWithdrawViaBank = permissions?.canWithdrawViaBank ?: false

        sweepTargets.map { target ->
            MerchantWithdrawItem(
                target.id,
                target.description ?: WaveApp.trans(R.string.transfer_to_wave_account),
                target.subDescription ?: WaveApp.trans(R.string.free_instant),
                if (target.type == MerchantSweepType.SUPERVISOR) R.drawable.ic_merchant_logo else R.drawable.ic_wave_penguin
            ) {
                // Each target's handle is built from the same data snapshot that produced this
                // list.
                onTransferToPersonalWaveAccountClicked(data.getHandle(target.fragments.merchantSweepFragment))
            }
        }.toMutableList().apply {
            if (canWithdrawAtAgent) {
                add(
                    MerchantWithdrawItem(
                        "agent_withdraw",
                        WaveApp.trans(R.string.withdraw_at_agent),
                        WaveApp.trans(R.string.free_instant),
                        R.drawable.ic_house
                    ) {
                        onWithdrawAtAgentClicked()
                    }
                )
            }

            if (canWithdrawViaBank) {
                add(
                    MerchantWithdrawItem(
                        "request_wire",
                        WaveApp.trans(R.string.request_wire),
                        WaveApp.trans(R.string.free_3_days),
                        R.drawable.ic_globe
                    ) {
                        onRequestWireClicked()
                    }
                )
            }
        }.map { Item(it.id, R.layout.merchant_withdraw_item, it) }
    }

    fun onReturnClicked(): Job = actions.launchFlow {
        actions.whenVisible().returnCancelled()
    }

    /**
     * Waits for the sweep activity to finish with a UNIT result, then returns UNIT to this
     * screen's caller, closing the withdraw flow after a sweep.
     */
    fun onTransferToPersonalWaveAccountClicked(handle: FragmentHandle<MerchantSweepFragment>): Job = actions.launchFlow {
        actions.whenVisible().callReified(
            MerchantSweepActivity::class.java,
            MerchantSweepParams(wBalance or err, handle),
            UNIT::class.java
        )
        actions.whenVisible().returnResult(UNIT.it)
    }

    fun onWithdrawAtAgentClicked(): Job = actions.launchFlow {
        actions.whenVisible().launch(
            MerchantCardActivity::class.java,
            MerchantCardParams((wFragmentData or err).getHandle((wFragmentData or err).fragment.fragments.merchantCardFragment))
        )
    }

    fun onRequestWireClicked(): Job = actions.launchFlow {
        // The number is fetched once, before the dialog, and is both shown in the message and
        // dialled.
        val supportNumber = getSupportNumber(wCountry or err, repo)
        if (
            actions.whenVisible().showDialog(
                WaveApp.trans(R.string.request_wire),
                WaveApp.trans(R.string.call_x_to_request_wire, supportNumber),
                positiveButton = WaveApp.trans(R.string.call),
                negativeButton = WaveApp.trans(R.string.cancel)
            ) == DialogInterface.BUTTON_POSITIVE
        ) {
            // Dials only on the positive button; cancel or any other dismissal ends the flow.
            actions.whenVisible().dial(supportNumber)
        }
    }
}
