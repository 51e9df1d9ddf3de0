/*
 * Base view model for a bill-payment dialog: it builds one view model per bill field, decides when
 * sending is allowed, and looks up an account balance once the identifying fields are valid. Bill
 * type data flows through LiveData maps into the selected favorite, then the field view models,
 * then canSend, the icon and the hint. The fieldValues map holds each field's text by name, so
 * typed values survive every rebuild of the field list. Choosing a favorite writes
 * userSelectedFavoriteId, which rebuilds the fields. The send method calls makeValid on each
 * current field and then delegates to the subclass's sendImpl.
 */
package com.tellenix.shared

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendError
import com.tellenix.backend.FragmentData
import com.tellenix.backend.GetBillTypeBalanceInfoMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.BillFavoriteFragment
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.fragment.PayBillDialogFragment
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.getHandle
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.components.Item
import com.tellenix.components.SimpleListAdapter
import com.tellenix.lib.R
import com.tellenix.shared.paybill.BillTypeViewModel
import com.tellenix.shared.paybill.SelectFavoriteActivity
import com.tellenix.shared.paybill.SelectFavoriteParams
import com.tellenix.shared.paybill.SelectFavoriteResult
import com.tellenix.shared.paybill.supportedFavorites
import com.tellenix.util.AssetLoader
import com.tellenix.util.WaveApp
import com.tellenix.util.collect
import com.tellenix.util.debounce
import com.tellenix.util.doOnEach
import com.tellenix.util.getColorFromResourceId
import com.tellenix.util.liveDataBy
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.times
import com.tellenix.util.tuple
import kotlinx.coroutines.Job
import java.util.UUID

/**
 * When supportsBillFavorites is false (the default), selectedFavorite stays null, so no
 * favorite-backed text fields are created.
 */
abstract class PayBillDialogViewModelBase(
        val repo: Repository,
        val params: PayBillDialogParams,
        val assetLoader: AssetLoader,
        private val supportsBillFavorites: Boolean = false
) : BillTypeViewModel(repo, params.billType) {
    private val iconId: Int? = params.iconId

    val actions: ActionRunner<PayBillDialogActions> = ActionRunner(noopPayBillDialogActions)

    val focusTracker: MutableLiveData<Int> = MutableLiveData()

    val billName: LiveData<String> = billType.map { billType -> billType.fragment.name }

    private val fragmentData: LiveData<FragmentData<PayBillDialogFragment>> =
            repo.observeImpl(params.handle, PayBillDialogFragment::class.java)

    protected val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading.readOnly()

    private val pollForPayment: LiveData<Boolean> = billType.map { billType -> billType.fragment.pollForPayment }

    private val supportedFavorites: LiveData<List<BillFavoriteFragment>> =
            billType.map { billType -> billType.fragment.supportedFavorites() }

    private val userSelectedFavoriteId: MutableLiveData<String> = MutableLiveData()

    /**
     * Matches the chosen id against the current supported favorites and yields null when none has
     * that id.
     */
    private val userSelectedFavorite: LiveData<BillFavoriteFragment?> =
            (supportedFavorites * userSelectedFavoriteId).map { (favorites, id) ->
                favorites.find { it.id == id }
            }

    /**
     * Without a user choice, or when the chosen id matches no supported favorite, this falls back
     * to the first supported favorite, or null when there are none or the dialog takes no favorites.
     */
    private val selectedFavorite: LiveData<BillFavoriteFragment?> = liveDataBy {
        if (supportsBillFavorites) userSelectedFavorite.observeNullable ?: supportedFavorites.o.firstOrNull() else null
    }
    /**
     * Holds the latest selected favorite so that selectFavorite can pass its id without observing.
     */
    private val wSelectedFavorite by watch(selectedFavorite)

    /**
     * Rebuilt whenever the bill type, the selected favorite or the supported favorites change;
     * makeViewModel reuses the stored field values, so rebuilding keeps what was typed.
     */
    val fieldViewModels: LiveData<List<BillPayFieldViewModel<*>>> =
            tuple(billType, selectedFavorite, supportedFavorites).map { (billType, selectedFavorite, supportedFavorites) ->
                val fields: List<PayableWalletFragment.Field> = billType.fragment.fields
                val fragments: List<BillFieldsFragment> = fields.map { field -> field.fragments.billFieldsFragment }
                // Fields filled in by confirmation get no view model here and are never edited in
                // this dialog.
                val filteredFragments = fragments.filter { field -> !field.isProvidedByConfirmation }
                filteredFragments.map { field ->
                    makeViewModel(field, selectedFavorite, supportedFavorites.size > 1)
                }
            }

    /**
     * True only when every field's isValid is true. An empty field list gives true, because all
     * over no items is true.
     */
    open val canSend: LiveData<Boolean> = fieldViewModels.switchMap { fields ->
        collect(fields.map { it.isValid }).map { bools -> bools.all { it } }
    }

    val iconUrl: LiveData<String> = billType.map {
        it.fragment.iconUrl ?: assetLoader.billpayIconUrlFor(it.fragment.icon)
    }

    /**
     * Bill type keys that start with this prefix count as business, which only changes the hint
     * text.
     */
    val isBusiness: Boolean = params.billType.key.key().startsWith("BT_M_")

    /**
     * A deal's short description in dealGreen takes priority. Without a deal, non-business bills
     * show the free-payment text in feeTextColor. Business bills without a deal get null, which
     * hintModel turns into empty text in feeTextColor.
     */
    private val hintTextAndColor: LiveData<Pair<String, Int>?> = billType.map { billType ->
        billType.fragment.deal?.let { Pair(it.shortDescription, R.color.dealGreen) }
                ?: run { if (!isBusiness) Pair(WaveApp.trans(R.string.pay_bill_free), R.color.feeTextColor) else null }
    }

    val hintModel: PayBillHintModel = PayBillHintModel(
            hintTextAndColor.map { it?.first ?: "" },
            hintTextAndColor.map { getColorFromResourceId(it?.second ?: R.color.feeTextColor) }
    )

    /**
     * These are passed to pollForBackendResponse as the attempt count and the interval in
     * milliseconds for each balance lookup.
     */
    private val billConfPollingInterval: Long = 1000L
    private val maxPollingRetries: Int = 15
    /**
     * Keyed by field name and shared with subclasses, so sendImpl can read the entered values.
     */
    protected val fieldValues: MutableMap<String, MutableLiveData<String>> = mutableMapOf()
    abstract fun sendImpl(): Job

    private fun makeViewModel(
            field: BillFieldsFragment,
            selectedFavorite: BillFavoriteFragment?,
            multipleOptions: Boolean): BillPayFieldViewModel<*> {
        // Each field name gets its backing value only once, so defaultValue applies only when the
        // field is first seen.
        val data: MutableLiveData<String> = fieldValues.getOrPut(field.name) {
            liveVar(field.defaultValue ?: "")
        }
        val textField = field.asTextField
        val amountField = field.asAmountField
        val multiChoiceField = field.asMultiChoiceField

        if (textField != null) {
            // A favorite-backed text field is used only when favorites are supported, one is
            // selected, and that favorite has a field with the same name. Its action opens the
            // favorite picker.
            return if (supportsBillFavorites && selectedFavorite != null && hasFieldWithName(selectedFavorite, field.name)) {
                BillPayFavoriteTextFieldViewModel(this, textField, data, selectedFavorite, multipleOptions, { selectFavorite() })
            } else {
                BillPayTextFieldViewModel(this, textField, data, focusTracker)
            }
        } else if (amountField != null) {
            return BillPayAmountFieldViewModel(
                    billPayDialogModel = this,
                    field = amountField,
                    data = data,
                    fields = fragmentData.map { it.fragment.fragments.billPayAmountFieldFragment },
                    focusTracker = focusTracker,
                    requireAmount = true)
        } else if (multiChoiceField != null) {
            // A field of none of these three kinds throws NotImplementedError from inside the
            // fieldViewModels mapping.
            return BillPayMultiChoiceFieldViewModel(this, multiChoiceField, data, focusTracker)
        }
        throw NotImplementedError()
    }

    fun makeFieldsAdapter(owner: LifecycleOwner): SimpleListAdapter {
        // Each list item is keyed by the field name and layoutId, and the field view model is its
        // data.
        return SimpleListAdapter(owner, fieldViewModels.map { fields -> fields.map { Item(it.name, it.layoutId, it) } })
    }

    val hasBalanceInfo: LiveData<Boolean> = billType.map { billType -> billType.fragment.hasBalanceInfo }
    /**
     * Identifier fields are taken from all fields, including those provided by confirmation.
     */
    private val accountIdentifierFields: LiveData<List<BillFieldsFragment>> = billType.map { billType ->
        billType.fragment.fields.map { field -> field.fragments.billFieldsFragment }.filter { field -> field.isAccountIdentifier }
    }
    private val wAccountIdentifierFieldsNames by watch(accountIdentifierFields.map { fields -> fields.map { it.name } })
    /**
     * Pairs each identifier field with the field view model of the same name. The result is true
     * only when all those models are valid.
     */
    private val accountIdentifiersValid: LiveData<Boolean> = accountIdentifierFields.switchMap { fields ->
        collect(fields
                .map { field -> fieldViewModels.map { models -> models.first { it.name == field.name } } })
                .switchMap { models -> collect(models.map { it.isValid }).map { valids -> valids.all { it } } }
    }
    private val balanceMutationResponse: MutableLiveData<String?> = liveVar(null)

    // Any change in validity clears the shown balance; the lookup waits until input settles.
    private val canAskForBalance: LiveData<Boolean> = accountIdentifiersValid
            .doOnEach { balanceMutationResponse.postValue(null) }
            .debounce(500L)
            .switchMap { valid ->
                hasBalanceInfo.map { it && valid }
            }
    /**
     * Each time the debounced condition becomes true, a lookup starts. The value shown comes from
     * balanceMutationResponse, which the lookup fills later.
     */
    private val fetchedBalanceText: LiveData<String?> = canAskForBalance.switchMap { shouldFetch ->
        if (shouldFetch) refetchBalance()
        balanceMutationResponse
    }
    /**
     * A selected favorite's own balance text wins; the fetched text is used only when the favorite
     * has none.
     */
    val balanceText: LiveData<String?> = liveDataBy {
        selectedFavorite.o?.balance?.balanceText
                ?: fetchedBalanceText.o
    }
    private fun refetchBalance() {
        // Returns without a lookup while wTypeId or the identifier field names are still null.
        val billTypeKey = wTypeId ?: return
        val identifierFields = wAccountIdentifierFieldsNames ?: return
        actions.launchFlow(false) {
            fetchBillTypeBalance(
                    billTypeKey,
                    identifierFields.map { name ->
                        BillFieldInput(name, Input.optional(fieldValues[name]?.value))
                    })
        }
    }

    private suspend fun fetchBillTypeBalance(billTypeKey: String, inputFields: List<BillFieldInput>) {
        try {
            // One id per lookup, reused on every polling attempt of that lookup.
            val uuid = java.util.UUID.randomUUID()
            val response = pollForBackendResponse(maxPollingRetries, billConfPollingInterval) {
                repo.mutate(
                        GetBillTypeBalanceInfoMutation(
                                inputFields,
                                billTypeKey,
                                uuid.toString()
                        )
                )
                        .data.getBillTypeBalanceInfo?.response?.asBillTypeBalanceInfoActual
            }
            // When polling yields no actual balance info, the balance is set to null.
            balanceMutationResponse.postValue(response?.balanceText)
        } catch (e: BackendError) {
            // A failed lookup leaves the balance unset.
        }
    }

    private fun hasFieldWithName(favorite: BillFavoriteFragment, name: String): Boolean {
        return favorite.fields.any { it.name == name }
    }
    private var clientId: UUID = UUID.randomUUID()

    /**
     * Waits until the dialog is visible, then reports cancellation through the action runner.
     */
    fun handleCancelClick(): Job = actions.launchFlow { actions.whenVisible().returnCancelled() }

    @SuppressLint("ForbiddenMethodCall")
    fun send(): Job {
        // Runs makeValid on the current field models before the subclass sends. Nothing runs when
        // the list has not been built yet.
        fieldViewModels.value?.forEach { it.makeValid() }
        return sendImpl()
    }

    private fun selectFavorite() {
        actions.launchFlow {
            val params = SelectFavoriteParams(
                    wBillType.or(stop).getHandle(wBillType.or(stop).fragment),
                    wSelectedFavorite?.id
            )
            val result = actions.whenVisible().callReified(
                    SelectFavoriteActivity::class.java,
                    params,
                    SelectFavoriteResult::class.java)
            // Writing the chosen id updates userSelectedFavorite and selectedFavorite, and in turn
            // rebuilds fieldViewModels.
            userSelectedFavoriteId.value = result.selectedFavoriteId
        }
    }
}
