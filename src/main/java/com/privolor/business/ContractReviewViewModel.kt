/*
 * Collects the principal's details for a contract and hands them on to the contract display
 * screen. The merchant documents fragment is observed once for the handle in the params, and each
 * piece of prefilled data is derived from it. Four text fields are held in separate live variables
 * that the edit methods update. canSubmit combines them. next reads their current values, builds
 * the field map and launches the display screen.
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
import com.tellenix.backend.fragment.MerchantDocumentsFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.util.UNIT
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.tuple

import kotlinx.coroutines.Job

import org.joda.time.DateTime

class ContractReviewViewModel(private val repo: Repository, val params: ContractReviewParams) : ViewModel() {
    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    private val fragmentData =
        repo.observeImpl(params.handle, MerchantDocumentsFragment::class.java)

    private val _loading = MutableLiveData<Boolean>()
    private val loading = _loading.readOnly()

    /**
     * Taken from the observed fragment and read in next as the wallet for the display params.
     */
    val wWalletId by fragmentData.map { it.fragment.user.merchant?.wallet?.id }.watch()

    // I. MERCHANT/BUSINESS DETAILS
    //  (Data to be automatically populated else empty)
    val defaultAddress = fragmentData.map { it.fragment.user.merchant?.subcity }

    // II. PRINCIPAL DETAILS
    // (Default data from ID Card and other Personal Data)
    val defaultName = fragmentData.map { it.fragment.user.acceptedIdDocument?.legalName }
    /**
     * The default values are separate live data for the screen; next never reads them, only the
     * entered fields.
     */
    val defaultBirthDate = fragmentData.map { it.fragment.user.acceptedIdDocument?.dateOfBirth }
    val defaultNationalId = fragmentData.map { it.fragment.user.acceptedIdDocument?.idNumber }

    // III. CATEGORY
    val wCategory by fragmentData.map { it.fragment.user.merchant?.category?.id }.watch()

    /**
     * Each entered field starts as an empty string, so canSubmit starts false until all four are
     * filled.
     */
    private val enteredName = liveVar("")
    val wEnteredName by enteredName.watch()
    private val enteredBirthDate = liveVar("")
    val wEnteredBirthDate by enteredBirthDate.watch()
    private val enteredNationalId = liveVar("")
    val wEnteredNationalId by enteredNationalId.watch()
    private val enteredAddress = liveVar("")
    val wEnteredAddress by enteredAddress.watch()

    /**
     * True only when every field has a non-whitespace character; a name of "  " alone keeps it
     * false.
     */
    val canSubmit = tuple(enteredName, enteredBirthDate, enteredNationalId, enteredAddress).map {
        (name, birthDate, nationalId, address) ->
        name.isNotBlank() && birthDate.isNotBlank() && nationalId.isNotBlank() && address.isNotBlank()
    }

    fun editName(s: String) {
        // postValue delivers on the main thread later, so a read right after an edit may still see
        // the previous text.
        enteredName.postValue(s)
    }

    fun editBirthDate(s: String) {
        enteredBirthDate.postValue(s)
    }

    fun editNationalId(s: String) {
        enteredNationalId.postValue(s)
    }

    fun editAddress(s: String) {
        enteredAddress.postValue(s)
    }

    fun cancel(): Job = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }

    /**
     * Returns without launching anything if any watched entered value reads null.
     */
    fun next(): Job = launchFlow(actions) {
        val name = wEnteredName ?: return@launchFlow
        val birthDate = wEnteredBirthDate ?: return@launchFlow
        val nationalId = wEnteredNationalId ?: return@launchFlow
        val address = wEnteredAddress ?: return@launchFlow
        // The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
        val date = DateTime.now().toLocalDate().toString("dd/MM/yyyy")

        // The display screen receives these keys as its field map.
        val map = mapOf(
            "principal_name" to name,
            "principal_birth_date" to birthDate,
            "principal_national_id" to nationalId,
            "principal_address" to address,
            "date_today" to date
        )

        actions.whenVisible().launch(
            ContractDisplayActivity::class.java,
            ContractDisplayParams(
                handle = params.handle,
                fieldMap = map,
                walletId = wWalletId.or(err),
                category = wCategory
            )
        )

        // Runs after the display screen has been launched and returns a plain success result to
        // this flow's caller.
        actions.whenVisible().returnResult(UNIT.it)
    }
}
