/*
 * Hosts the add-favorite screen behind the lock screen. It reads AddFavoriteParams from an intent
 * extra and builds an AddFavoriteViewModel through a custom factory. It then wires the view
 * model's actions to this activity's. onCreate binds the layout to that view model and feeds its
 * loading state to the fullscreen loading indicator.
 */
package com.tellenix.shared.paybill

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.lib.R
import com.tellenix.lib.databinding.PayBillAddFavoriteBinding
import com.tellenix.util.WaveApp

class AddFavoriteActivity : ActivityWithFavoriteLabels<AddFavoriteParams, AddFavoriteResult>() {

    init {
        useLockScreen = true
    }

    /**
     * Lazy, so the intent and app are ready by its first use in onCreate; a missing extra throws
     * unless the app is fake.
     */
    private val viewModel: AddFavoriteViewModel by lazy {
        val repo = WaveApp.get(this).repository
        // Fake app builds fall back to generated params when none were passed
        val params = (
            intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
                ?: WaveApp.get(this).let { app ->
                    if (!app.isFake) {
                        throw Exception("${javaClass.name} invoked with no params")
                    }
                    getFakeParams(app.fakeRepository)
                }
            ) as AddFavoriteParams
        // The factory returns an AddFavoriteViewModel whatever class is asked for; setup then
        // links the view model's actions to this activity.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    AddFavoriteViewModel(repo, params) as T
            }
        ).get(AddFavoriteViewModel::class.java)
            .also { vm ->
                vm.actions.setup(this, actions)
            }
    }

    override val actions: AddFavoriteActions = object :
        AddFavoriteActions,
        FavoriteLabelsActions<AddFavoriteResult> by favoriteLabelsActions() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout()
        bindFullscreenLoadingIndicator(viewModel.loading)
    }

    private fun bindToLayout() {
        DataBindingUtil.setContentView<PayBillAddFavoriteBinding>(
            this,
            R.layout.pay_bill_add_favorite
        ).apply {
            lifecycleOwner = this@AddFavoriteActivity
            vm = viewModel
            // Gives the input field focus as soon as the screen is bound.
            input.requestFocus()
        }
    }
}
