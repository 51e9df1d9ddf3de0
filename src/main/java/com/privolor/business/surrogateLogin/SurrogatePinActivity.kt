/*
 * Shows the surrogate PIN screen from a data-binding layout. A SurrogatePinState built on first
 * use supplies the bound pinContent, and a combined adapter puts the factory-made adapter ahead of
 * a loading row driven by pinContent.offlineContent. Each resume gives the PIN input focus.
 */
package com.privolor.business.surrogateLogin

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import bindings.SurrogatePinBinding
import bindingutil.BindingLoader
import com.privolor.business.R
import common.BaseActivity
import recycler.AdapterFactory
import recycler.CombinedAdapter
import recycler.LayoutItemAdapter
import surrogate.SurrogatePinState

class SurrogatePinActivity : BaseActivity() {

    private lateinit var binding: SurrogatePinBinding
    /**
     * lazy delays building SurrogatePinState until onCreate reads it, so it is not built during
     * activity construction.
     */
    private val lazyState = lazy {
        SurrogatePinState(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = lazyState.value
        val binding: SurrogatePinBinding =
            BindingLoader.inflateContentView(this, R.layout.surrogate_pin)
        binding.setState(state.pinContent)
        binding.setLifecycleOwner(this)
        binding.setAdapter(
            CombinedAdapter(
                arrayOf<RecyclerView.Adapter<*>>(
                    AdapterFactory.create(this),
                    LayoutItemAdapter(
                        R.layout.item_loading,
                        state.pinContent.offlineContent,
                        this
                    )
                )
            )
        )
        this.binding = binding
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreate having set the lateinit binding field, which the activity lifecycle
        // always runs before onResume.
        binding.pinInput.requestFocus()
    }
}
