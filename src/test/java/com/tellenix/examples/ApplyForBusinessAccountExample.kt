package com.tellenix.examples

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tellenix.lib.BR
import com.tellenix.lib.R
import com.tellenix.lib.databinding.ApplyForBusinessAccountBinding
import com.tellenix.shared.ApplyForBusinessAccountParams
import com.tellenix.shared.ApplyForBusinessAccountViewModel
import com.tellenix.shared.Source
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.launch

/**
 * Example of the caller's part of the library's business-account application: a screen that hosts
 * the library's layout and view model. The rest (registration number, photo, terms, upload, thank
 * you) is the library's.
 */
class ApplyForBusinessAccountExample : TypedWaveActivity<ApplyForBusinessAccountParams, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[ApplyForBusinessAccountViewModel::class.java]
        model.init(app.repository, typeSafeExtras)
        DataBindingUtil.setContentView<ApplyForBusinessAccountBinding>(this, R.layout.apply_for_business_account).apply {
            lifecycleOwner = this@ApplyForBusinessAccountExample
            setVariable(BR.viewmodel, model)
        }
        model.actions.setup(this, actions)
    }

    companion object {
        /** Opens the application for the wallet [walletId]. */
        fun open(activity: FragmentActivity, walletId: String) = activity.launch(
            ApplyForBusinessAccountExample::class.java, ApplyForBusinessAccountParams(walletId, Source.MERCHANT.appName)
        )
    }
}
