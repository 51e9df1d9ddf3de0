/*
 * Models the states of the business-loan flow as a sealed hierarchy whose members are all
 * Parcelable, so any state can be written to and read back from an Android Parcel. Eligible
 * carries the application steps: the offer, form fields and location flag, plus photos and
 * contracts that are worked through one at a time with the Documents cursor. The other data
 * classes hold what later stages show, and Initial and UpdateRequired carry no data.
 * ActiveLoan.Repayment computes its checks from its own amounts, so a new amount takes effect only
 * through a new instance, for example via copy.
 */
package com.privolor.business.businessLoan

import android.os.Parcelable
import com.privolor.backend.type.Currency
import com.privolor.backend.type.IdPhotoType
import com.privolor.components.contracts.ContractDisplayResult
import com.privolor.models.CurrencyAmount
import com.privolor.shared.PhotoActivityResult
import formatting.getFormattedAmountText
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed interface BizLoanUIState: Parcelable {
    @Parcelize
    data class Eligible(
        val step: EligibilityStep,

        //PIN
        val pinVerified: Boolean,

        //Offer
        val offerDetails: OfferDetails,

        //Data collection
        val form: Map<out String, String>,
        val identityProof: IdentifyProof,
        val photos: Documents<Photo>,
        val requiredLocationAccess: Boolean,

        //Contracts
        val contracts: Documents<Contract>,

        val submitting: Boolean,
        val currentWebViewUrl: String,
        val payload: String?,
        val payloadSignature: String?,
        val applicationId: String?,
        val termsLinkText: String?,
        val termsUrl: String?,
        val maxDisburseAmount: CurrencyAmount?,
        val amountRoundingIncrement: CurrencyAmount?,
        val chosenAmount: CurrencyAmount?,
        val showAmountSheet: Boolean,
        val setupFeePercentage: Double,
    ): BizLoanUIState {

        /**
         * result is nullable, so a contract can be listed before it has any display result.
         */
        @Parcelize
        data class Contract(
            val url: String,
            val result: ContractDisplayResult?
        ): Parcelable

        @Parcelize
        data class OfferDetails(
            val title: String,
            val iconUrl: String,
            val bulletPoints: List<BulletPoint>,
            val additionalInfo: AdditionalInfo
        ): Parcelable

        @Parcelize
        data class BulletPoint(
            val icon: String,
            val title: String,
            val subtitle: String?,
            val description: String
        ): Parcelable

        @Parcelize
        data class AdditionalInfo(
            val title: String,
            val description: String
        ): Parcelable

        @Parcelize
        data class IdentifyProof(
            val iconUrl: String,
            val title: String,
            val statements: List<String>
        ): Parcelable

        /**
         * result is nullable, so a photo slot can exist before any photo result is attached.
         */
        @Parcelize
        data class Photo(
            val photoId: IdPhotoType,
            val name: String,
            val result: PhotoActivityResult?
        ): Parcelable

        /**
         * A list paired with the index of the item in use; currentItem returns null instead of
         * throwing when current is outside the list.
         */
        @Parcelize
        data class Documents<T : Parcelable>(
            val items: List<T> = emptyList(),
            val current: Int = 0
        ): Parcelable {
            /**
             * These three are stored values computed when the instance is built, and a copy
             * recomputes them. With an empty list and current 0, isFirst is true but isLast is
             * false, because size - 1 is -1.
             */
            val isEmpty = items.isEmpty()
            val currentItem: T?
                get() = items.getOrNull(current)
            val isFirst = current == 0
            val isLast = current == items.size - 1

            /**
             * Swaps only the element at index current and keeps the size and current. If current
             * is out of range, no index matches and the items stay the same.
             */
            fun replaceCurrent(item: T) = copy(items = items.mapIndexed { index, it -> if (index == current) item else it })
        }
    }

    @Parcelize
    data class Acceptance(
        val step: LoanStep,
        val loanApplicationId: String,
        val introText: String?,
        val amountToDisburse: String,
        val amountToRepay: String,
        val setupFeePercentage: String,
        val merchantPaymentPercentage: Int,
        val dueDate: Date?,
        val iconUrl: String?,
        val processing: Boolean,
        val currentWebViewUrl: String,
        val payloadSignature: String?,
        val payload: String?,
    ) : BizLoanUIState

    @Parcelize
    data class ActiveLoan(
        val loanId: String,
        val repaymentStatus: RepaymentStatus,
        val moreInfo: MoreInfo?,
        val repaymentInfo: String,
        val directRepaymentButtonText: String,
        val showDirectRepaymentButton: Boolean,
        val details: List<Detail>,
        val repayment: Repayment,
        val fractionPaidBack: Float,
    ) : BizLoanUIState {
        @Parcelize
        data class MoreInfo(
            val title: String,
            val description: String,
        ) : Parcelable

        @Parcelize
        data class Repayment(
            val paid: CurrencyAmount,
            val total: CurrencyAmount,
            val balance: CurrencyAmount,
            val repaying: Boolean,
            val processing: Boolean,
            val input: CurrencyAmount?,
            val idempotencyKey: String,
        ) : Parcelable {
            /**
             * The currency always comes from paid; total, balance and input are not checked
             * against it.
             */
            val currency: Currency = paid.currency

            // The entered amount, limited to what is still owed
            fun cappedInput(): CurrencyAmount? {
                // Caps the input at the amount still owed. With total 100, paid 30 and input 90
                // the result is 70, an input of 50 stays 50, and a null input gives null.
                return input?.let { val maxInput = total.minus(paid); if (it > maxInput) maxInput else it }
            }

            /**
             * The early return gives null when there is no input. Otherwise the formatted balance
             * is returned when the capped input exceeds it. With capped input 70 and balance 40
             * the result is the text for 40.
             */
            fun balanceExceededText(): String? = if ((cappedInput() ?: return null) > balance) balance.getFormattedAmountText().toString() else null

            /**
             * True only when the capped input is positive and does not exceed balance. A null
             * input gives false. The value is fixed when the instance is built.
             */
            val canRepay = cappedInput()?.let { it.isPositive() && balanceExceededText() == null } ?: false
        }

        @Parcelize
        data class Detail(
            val icon: String,
            val title: String,
            val value: String,
        ) : Parcelable

        /**
         * Both texts are formatted once when the instance is built from repayment's paid and
         * total.
         */
        val paidAmountText = repayment.paid.getFormattedAmountText().toString()
        val totalAmountText = repayment.total.getFormattedAmountText().toString()
    }

    @Parcelize
    data class PendingDisbursement(
        val loanId: String,
        val title: String,
        val subTitle: String,
    ) : BizLoanUIState

    @Parcelize
    data class Review(
        val applicationId: String,
        val title: String,
        val subTitle: String
    ): BizLoanUIState

    @Parcelize
    data class Rejected(
        val loanApplicationId: String,
        val canReapply: Boolean,
        val title: String,
        val subTitle: String,
        val processing: Boolean,
    ): BizLoanUIState

    @Parcelize
    data class LoanFullyPaidOff(
        val loanId: String,
        val loanApplicationId: String,
        val title: String,
        val subTitle: String,
        val details: String,
        val processing: Boolean,
    ): BizLoanUIState

    /**
     * Being objects with no fields, Initial and UpdateRequired each have a single shared instance.
     */
    @Parcelize
    object Initial: BizLoanUIState

    @Parcelize
    object UpdateRequired: BizLoanUIState
}
