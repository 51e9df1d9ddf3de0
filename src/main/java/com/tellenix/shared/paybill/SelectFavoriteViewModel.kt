package com.tellenix.shared.paybill

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendError
import com.tellenix.backend.DeleteBillFavoriteMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.DeleteBillFavoriteInput
import com.tellenix.lib.R
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVar
import com.tellenix.util.withLoading

/**
 * Lists a bill type's favorites to pick one from; a favorite can also be added, or deleted by
 * swiping it away.
 */
class SelectFavoriteViewModel(
    private val repo: Repository,
    private val params: SelectFavoriteParams,
) : ViewModel() {

    val actions = ActionRunner(noopSelectFavoriteActions)

    val loading: MutableLiveData<Boolean> = liveVar(false)

    /**
     * One row per favorite that keeps one of the bill type's fields, showing that field's value;
     * the favorite the caller had chosen is marked.
     */
    val favoriteItemModels: LiveData<List<FavoriteItemModel>> =
        repo.observeImpl(params.handle, PayableWalletFragment::class.java).map { billType ->
            val fields = billType.fragment.fields.map { it.fragments.billFieldsFragment }
            billType.fragment.supportedFavorites().map { favorite ->
                FavoriteItemModel(
                    id = favorite.id,
                    name = favorite.name,
                    value = favorite.supportedFieldsFrom(fields).firstOrNull()?.value,
                    selected = favorite.id == params.selectedFavoriteId,
                )
            }
        }

    fun selectFavorite(id: String) = actions.launchFlow {
        actions.whenVisible().returnResult(SelectFavoriteResult(id))
    }

    /** Adds a favorite and picks it. */
    fun addAccount() = actions.launchFlow {
        val result = actions.whenVisible().callReified(
            AddFavoriteActivity::class.java,
            AddFavoriteParams(params.handle),
            AddFavoriteResult::class.java,
        )
        actions.whenVisible().returnResult(SelectFavoriteResult(result.createdFavoriteId))
    }

    /**
     * Asks first; if the user keeps the favorite or the deletion fails, the swiped row comes back.
     */
    fun deleteFavorite(id: String, position: Int) = actions.launchFlow(false) {
        val name = favoriteItemModels.value?.find { it.id == id }?.name ?: ""
        val button = actions.whenVisible().showDialog(
            WaveApp.trans(R.string.pay_bill_favorite_delete_title, name),
            null,
            WaveApp.trans(R.string.pay_bill_favorite_delete),
            WaveApp.trans(R.string.cancel),
        )
        if (button != DialogInterface.BUTTON_POSITIVE) {
            actions.whenVisible().undoSwipe(position)
            return@launchFlow
        }
        try {
            withLoading(loading) { repo.mutate(DeleteBillFavoriteMutation(DeleteBillFavoriteInput(id))) }
        } catch (e: BackendError) {
            actions.whenVisible().undoSwipe(position)
            throw e
        }
    }
}
