/*
 * Shows a yes/no question about company documents, built from parcelable intent params, and binds
 * it to a view model made by a factory. Back presses go to the view model's onBack through
 * launchWithState, so onCreate must have set viewModel first.
 */
package com.privolor.business

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import databinding.CompanyDocsConfirmationBinding

import merchant.CompanyDocsConfirmationViewModel
import merchant.CompanyDocsConfirmationViewModelFactory

import util.launchWithState

class CompanyDocsConfirmationActivity : BaseActivity() {
    /**
     * Being lateinit, it is assigned at the end of onCreate, and reading it earlier throws.
     */
    lateinit var viewModel: CompanyDocsConfirmationViewModel

    override fun onBackPressed() {
        // super.onBackPressed is not called here; the view model's onBack handles back instead.
        viewModel.apply { launchWithState(state, true) { onBack() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, CompanyDocsConfirmationViewModelFactory(this))
            .get(CompanyDocsConfirmationViewModel::class)
            .apply { state.observe(this@CompanyDocsConfirmationActivity, stateObserver) }

        DataBindingUtil.setContentView<CompanyDocsConfirmationBinding>(this, R.layout.company_docs_confirmation).also {
            it.lifecycleOwner = this

            it.viewModel = viewModel

            // Each of the three reads throws if the extra is missing; selected true checks
            // check_yes and false checks check_no.
            it.radioGroup.check(
                intent.getParcelableExtra<CompanyDocsConfirmationParams>("com.privolor.typeSafeExtras").run {
                    if (this == null) throw Exception(CompanyDocsConfirmationActivity::class.java.name + " invoked with no params") else selected
                }.run { if (this) R.id.check_yes else R.id.check_no }
            )
            // docNames are joined with ", ", so [A, B] gives "A, B", which fills the string's
            // placeholder.
            it.question.text = intent.getParcelableExtra<CompanyDocsConfirmationParams>("com.privolor.typeSafeExtras")
                .run {
                    if (this == null) throw Exception(CompanyDocsConfirmationActivity::class.java.name + " invoked with no params") else getString(
                        R.string.do_you_have_company_docs,
                        docNames.joinToString()
                    )
                }
            it.explanation.text = intent.getParcelableExtra<CompanyDocsConfirmationParams>("com.privolor.typeSafeExtras")
                .run {
                    if (this == null) throw Exception(CompanyDocsConfirmationActivity::class.java.name + " invoked with no params") else
                        getString(R.string.company_docs_explanation, docNames.joinToString())
                }

        }
        // This is set only after binding, so missing params leave the field unset.
        this.viewModel = viewModel
    }
}
