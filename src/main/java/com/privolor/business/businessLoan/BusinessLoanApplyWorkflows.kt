/*
 * Defines the parcelable steps of a business loan application (PIN check, photo, selfie, contract
 * display), each carrying the BizLoanUIState for that step.
 */
package com.privolor.business.businessLoan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class defines the accepted workflows.
 */
abstract class BusinessLoanApplyWorkflows : Parcelable {

    @Parcelize
    data class StepVerifyPin(val uiState: BizLoanUIState) : BusinessLoanApplyWorkflows()

    @Parcelize
    data class StepTakePhoto(val uiState: BizLoanUIState) : BusinessLoanApplyWorkflows()

    @Parcelize
    data class StepTakeSelfie(val uiState: BizLoanUIState) : BusinessLoanApplyWorkflows()

    @Parcelize
    data class StepDisplayContract(val uiState: BizLoanUIState) : BusinessLoanApplyWorkflows()
}
