/*
 * Saves a bill type's field values as its first favorite when it has none yet. The class watches
 * the bill type LiveData for its id and its favorites. createFavoriteIfNeeded reads those watched
 * values and keeps only the fields flagged for favorites that are not provided by confirmation.
 * From them it builds a CreateBillFavoriteMutation and sends it through the repository. Backend
 * errors are reported to Monitor instead of being thrown to the caller.
 */
package com.tellenix.shared.paybill

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.SubViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch

import com.apollographql.apollo.api.Input
import com.tellenix.backend.BackendError
import com.tellenix.backend.CreateBillFavoriteMutation
import com.tellenix.backend.FragmentData
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.type.CreateBillFavoriteInput
import com.tellenix.lib.R
import com.tellenix.shared.BillPayFieldViewModel
import com.tellenix.util.WaveApp
import com.privolor.monitoring.Monitor

class BillFavoritesSubviewModel(
    private val repo: Repository,
    billType: LiveData<FragmentData<PayableWalletFragment>>,
    parent: ViewModel
) : SubViewModel(parent) {

    private val wTypeId by watch(billType.map { it.fragment.id } )

    private val favorites = billType.map { it.fragment.favorites }
    private val wFavorites by watch(favorites)

    @SuppressLint("ForbiddenMethodCall")
    suspend fun createFavoriteIfNeeded(fields: List<BillPayFieldViewModel<*>>?, fieldValues: Map<String, LiveData<String?>>) {
        // Returns without doing anything while the watched bill type has not produced an id yet.
        val typeId = wTypeId ?: return

        // A null fields list gives null here, which the isNullOrEmpty check below treats the same
        // as an empty list.
        val favoriteFields = fields?.filter { it.field.isSavedInFavorites() && !it.field.isProvidedByConfirmation() }

        // favorites.isNullOrEmpty() because initially favorites are null
        val favoriteCreationMutation = if (wFavorites.isNullOrEmpty() && !favoriteFields.isNullOrEmpty()) {
            val favoriteName = WaveApp.trans(R.string.pay_bill_favorite_label_home)

            // A field with no entry in fieldValues, or a null current value, is sent as
            // Input.optional(null).
            val billFieldInputs = favoriteFields.map { field ->
                BillFieldInput(
                    name = field.name,
                    value = Input.optional(fieldValues[field.name]?.value)
                )
            }

            val input = CreateBillFavoriteInput(
                billTypeId = typeId,
                name = favoriteName,
                fields = billFieldInputs
            )

            CreateBillFavoriteMutation(input)
        } else {
            null
        }

        // The mutation is null when a favorite already exists or no field qualifies, so nothing is
        // sent.
        favoriteCreationMutation?.createBillFavorite()
    }

    private suspend fun CreateBillFavoriteMutation.createBillFavorite() {
        try {
            repo.mutate(this)
        } catch (e: BackendError) {
            Monitor.captureException(e)
        }
    }
}
