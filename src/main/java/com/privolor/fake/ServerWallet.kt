/*
 * Fake wallet record that keeps a balance, fee formulas, terms state and limits, and shows them as
 * Apollo fragments. Each fragment property gives builderImpl a lambda that reads fields from the
 * wallet passed to it, so the fragment mirrors that wallet's current values. The private amount
 * and currency reach the fragments only through balance.
 */
package com.privolor.fake

import com.tellenix.backend.fragment.LimitFragment
import com.tellenix.backend.fragment.MostRecentTxHistoryFragment
import com.tellenix.backend.type.Currency
import com.tellenix.backend.type.PartnerOrg
import com.tellenix.backend.type.WalletType
import com.tellenix.formula.Formula
import com.tellenix.models.CurrencyAmount

/**
 * By default the send fee expression divides send_amount by 101, while the receive fee multiplies
 * receive_amount by .01.
 */
data class ServerWallet(
        override val repo: FakeRepository,
        val id: String = repo.mkId("W"),
        private var amount: Int = 1000000,
        private var currency: Currency = Currency.CFA,
        private var country: String = "sn",
        val sendFeeFormulaDescription: String = "1%",
        val sendFeeFormula: Formula = Formula.parse("""["round_up",["/","send_amount","101"],"1"]"""),
        private var receiveFeeFormula: Formula = Formula.parse("""["round_up",["*","receive_amount",".01"],"1"]"""),
        private var documentUrl: String? = null,
        private var latestTermsAgreedTo: Int? = null,
        private var type: WalletType = WalletType.PERSONAL,
        val limitBalMin: CurrencyAmount = mkAmount(0),
        val partnerOrg: PartnerOrg = PartnerOrg.SN_UBA,
        val dayLimit: LimitFragment.DayLimit? = null,
        val monthLimit: LimitFragment.MonthLimit? = null,
        val perTransferLimit: CurrencyAmount? = null,
        val overdraftMaxLimit: CurrencyAmount = mkAmount(0)
) : ServerObject() {
    val limitFragment: FragmentBuilder<LimitFragment, ServerWallet>
        get() = builderImpl(LimitFragment::class.java) {
            LimitFragment(
                "Wallet",
                it.id,
                it.balance,
                it.limitBalMin,
                it.perTransferLimit,
                dayLimit = it.dayLimit,
                monthLimit = it.monthLimit,
                overdraftMaxLimit = it.overdraftMaxLimit
            )
        }

    /**
     * Only the typename "Wallet" and the id are filled in; the third argument is always null.
     */
    val mostRecentTxHistoryFragment: FragmentBuilder<MostRecentTxHistoryFragment, ServerWallet>
        get() = builderImpl(MostRecentTxHistoryFragment::class.java) {
            MostRecentTxHistoryFragment("Wallet", it.id, null)
        }


    /**
     * Built again on each read, so the defaults amount 1000000 and currency CFA give 1000000 CFA.
     */
    val balance: CurrencyAmount
        get() = CurrencyAmount(currency, amount.toBigDecimal())

}
