/*
 * Collects a handwritten signature on a signature pad for one document. onCreate builds the view
 * model, observes its result LiveData through a ContractSignatureObserver and binds the layout. It
 * then reads ContractSignatureParams from the intent to set the pad's minimum point count and
 * valid-signature listener. super.onCreate is called only after all of this setup.
 */
package com.privolor.components.contracts

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import bindings.ContractSignatureBinding
import com.privolor.business.R
import country.CountryCode
import initializer.ContractSignatureInitializer
import presentation.ContractSignatureObserver
import presentation.ContractSignatureViewModel
import presentation.ContractSignatureViewModelFactory

class ContractSignatureActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    private val lazyState = CountryCode(ContractSignatureInitializer(this, 28))

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContractSignatureViewModel

    /**
     * The view that encapsulates the actual signature pad.
     */
    lateinit var pad: CustomSignaturePad

    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = ContractSignatureViewModelFactory(this)
        val viewModel = ViewModelProvider(this, factory).get(ContractSignatureViewModel::class)
        viewModel.resultLiveData.observe(this, ContractSignatureObserver(this))

        // Initialise binding of the contract signature layout.
        val binding = DataBindingUtil.setContentView<ContractSignatureBinding>(this, R.layout.contract_signature)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        this.viewModel = viewModel

        pad = findViewById(R.id.signature_pad)
        // A missing extra throws, so the pad is never configured.
        val params = intent.getParcelableExtra<ContractSignatureParams>("com.privolor.typeSafeExtras")
                ?: throw Exception("${ContractSignatureActivity::class.java.name} invoked with no params")
        // When minRequiredPoints is null, setMinRequiredPoints is not called and the pad keeps its
        // own default.
        params.minRequiredPoints?.let {
            pad.setMinRequiredPoints(it)
        }
        // Observe the valid state of the signature pad.
        pad.setValidSignatureListener(SignatureValidListener(this))
        super.onCreate(savedInstanceState)
    }
}
