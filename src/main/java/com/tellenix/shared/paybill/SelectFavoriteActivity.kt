/*
 * Shows the favorites in a list followed by a single add-account row, and lets a favorite be
 * deleted by swiping it left. The view model is built lazily from the intent's params, or from
 * fake params when the app is fake, and its actions are wired to this activity's actions. A swipe
 * reads the favorite id from the bound row and asks the view model to delete it at that row's
 * position, while undoSwipe redraws a row at a given position. onCreate binds the layout, which
 * builds the compound adapter first and then attaches the swipe helper to the list.
 */
package com.tellenix.shared.paybill

import android.graphics.Canvas
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.components.DataBindingViewHolder
import com.tellenix.components.Item
import com.tellenix.components.SimpleListAdapter
import com.tellenix.components.SingletonAdapter
import com.tellenix.lib.R
import com.tellenix.lib.databinding.PayBillSelectFavoriteBinding
import com.tellenix.lib.databinding.PayBillSelectFavoriteItemBinding
import com.tellenix.util.WaveApp

class SelectFavoriteActivity :
    ActivityWithFavoriteLabels<SelectFavoriteParams, SelectFavoriteResult>() {
    init {
        useLockScreen = true
    }

    /**
     * Lazy, so the intent is read on first use, which happens in onCreate through initAdapter.
     * Without a params extra it throws unless the app is fake.
     */
    private val viewModel by lazy {
        val repository = WaveApp.get(this).repository
        val activity = this
        val params =
            intent.getParcelableExtra<SelectFavoriteParams>("com.privolor.typeSafeExtras") ?: run {
                val app = WaveApp.get(activity)
                if (app.isFake) {
                    getFakeParams(app.fakeRepository)
                } else throw Exception("${this::class.java.name} invoked with no params")
            }

        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds this view model type.
                return SelectFavoriteViewModel(repository, params) as T
            }
        })[SelectFavoriteViewModel::class.java].also { viewModel ->
            viewModel.actions.setup(activity, actions)
        }
    }

    /**
     * Set in initAdapter; calling undoSwipe before bindToLayout has run would throw.
     */
    private lateinit var adapter: RecyclerView.Adapter<*>

    override val actions: SelectFavoriteActions = object :
        SelectFavoriteActions,
        FavoriteLabelsActions<SelectFavoriteResult> by favoriteLabelsActions() {
        override fun undoSwipe(position: Int) {
            // Rebinds the row at that position, bringing back a row the swipe moved aside.
            adapter.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout()
        bindFullscreenLoadingIndicator(viewModel.loading)
    }

    private val swipeToDelete = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only favorite rows can be swiped; the add-account row has another view type and gets
            // no flags. The view type is the layout id given to each Item.
            val swipeFlag = if (viewHolder.itemViewType == R.layout.pay_bill_select_favorite_item) {
                ItemTouchHelper.LEFT
            } else 0
            // No drag directions, only the left swipe.
            return makeMovementFlags(0, swipeFlag)
        }

        // Reordering is disabled.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        // The id comes from the row's bound text, not from the data list; rows with any other
        // binding are ignored.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            favoriteItemBinding(viewHolder)
                ?.let { binding ->
                    viewModel.deleteFavorite(
                        binding.favoriteId.text.toString(),
                        viewHolder.layoutPosition
                    )
                }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // onChildDraw moves only favoriteItem, so its offset must be reset here before the
            // default cleanup.
            favoriteItemBinding(viewHolder)?.favoriteItem?.translationX = 0f
            super.clearView(recyclerView, viewHolder)
        }

        private fun favoriteItemBinding(holder: RecyclerView.ViewHolder) =
            (holder as? DataBindingViewHolder)?.binding as? PayBillSelectFavoriteItemBinding

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Replaces the default drawing without calling super: only the inner favoriteItem
            // follows the finger, so a dX of -120f shifts it 120 pixels left while the row stays
            // in place.
            favoriteItemBinding(viewHolder)
                ?.let { binding ->
                    binding.favoriteItem.translationX = dX
                }
        }
    })

    private fun bindToLayout() {
        // The adapter must exist before the binding is handed it below.
        initAdapter()

        DataBindingUtil
            .setContentView<PayBillSelectFavoriteBinding>(
                this,
                R.layout.pay_bill_select_favorite
            ).apply {
                vm = viewModel
                favoritesAdapter = adapter
                // Lets the binding observe the view model's LiveData.
                lifecycleOwner = this@SelectFavoriteActivity
            }
            .also { swipeToDelete.attachToRecyclerView(it.favoriteList) }
    }

    private fun initAdapter() {
        // Favorite rows come first, then the single add-account row.
        adapter = CompoundRecyclerViewAdapter(
            makeFavoriteItemsAdapter(),
            makeAddAccountCtaAdapter()
        )
    }

    private fun makeFavoriteItemsAdapter(): SimpleListAdapter =
        SimpleListAdapter(
            this,
            viewModel.favoriteItemModels.toListOfAdapterItems(),
            viewModel
        )

    private fun makeAddAccountCtaAdapter(): SingletonAdapter =
        SingletonAdapter(
            R.layout.pay_bill_select_favorite_add_cta,
            viewModel,
            this
        )

    private fun LiveData<List<FavoriteItemModel>>.toListOfAdapterItems() =
        map {
            // Each favorite becomes an Item keyed by its id, using the item layout as the view
            // type that getMovementFlags checks.
            it.map { item ->
                Item(
                    item.id,
                    R.layout.pay_bill_select_favorite_item,
                    item
                )
            }
        }
}
