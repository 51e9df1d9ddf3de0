/*
 * Shows a contract in a data-bound screen and starts the signing flow from its sign button. In
 * onCreate the window is first marked secure unless the debug mode setting is on. Only when
 * getComponent() yields a component does the rest run: ContractDisplayParams are read from the
 * intent, and a view model is built from the repository and those params and bound to the layout.
 * The sign button is wired to a launcher registered with ContractResultContract. The view model's
 * result and error events are observed, and initialize is called last.
 */
package com.privolor.components.contracts

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import assets.AssetHolder
import base.AppSettings
import base.BaseActivity
import base.ContractResultContract
import bindings.ContractDisplayBinding
import callbacks.DeclinedCreator
import com.privolor.business.R
import presentation.ContractDisplayClickListener
import presentation.ContractDisplayHandler
import presentation.ContractDisplayViewModel
import presentation.ContractDisplayViewModelFactory

class ContractDisplayActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen capture unless the debug mode setting is on
        if (!AppSettings.get(this).debugMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // When getComponent() returns null, the whole block is skipped, so no content view is set
        // and no view model is created.
        getComponent()?.let { appComponent ->
            // Hand the application's assets to the shared asset holder
            AssetHolder.assets = applicationContext.applicationContext.assets
            // A missing extra throws here, which aborts onCreate.
            val params = intent.getParcelableExtra<ContractDisplayParams>("com.privolor.typeSafeExtras")
                    ?: throw Exception("${ContractDisplayActivity::class.java.name} invoked with no params")
            val contractRepository = appComponent.repository()
            val viewModelFactory = ContractDisplayViewModelFactory(this, contractRepository, params)
            val viewModel = ViewModelProvider(this, viewModelFactory).get(ContractDisplayViewModel::class)
            viewModel.resultEvent.observe(this, resultObserver)
            val binding = DataBindingUtil.setContentView<ContractDisplayBinding>(this, R.layout.contract_display)
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
            binding.handler = ContractDisplayHandler(this, viewModel.signatureState)


            // registerForActivityResult must be called before the activity reaches STARTED, so it
            // has to stay inside onCreate rather than in the click listener.
            val launcher = registerForActivityResult(ContractResultContract(viewModel, 3), DeclinedCreator(4))
            binding.signButton.setOnClickListener(
                    ContractDisplayClickListener(
                            launcher,
                            this,
                            params
                    )
            )
            observeErrors(viewModel.errorEvent)

            // Creates the local PDF file for the contract when there is none yet
            viewModel.initialize(applicationContext)
        }
    }

}
