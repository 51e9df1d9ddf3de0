/*
 * Hosts the contract form screen: it binds a ContractFormViewModel to the contract_form layout
 * through data binding and forwards back presses to that view model instead of finishing directly.
 */
package com.privolor.business;

import android.os.Bundle;

import app.MlCreator;

import bindingutil.Bindings;

import databinding.ContractFormBinding;

import forms.NgCreator;

import holders.CountryCode;

import shared.BackPressHandler;

import ui.BaseActivity;

public final class ContractFormActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public final CountryCode viewModel = new CountryCode(new androidx.lifecycle.g(this, 7));

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on what the
        // BackPressHandler launched in the model's scope does.
        ContractFormViewModel model = (ContractFormViewModel) this.viewModel.getValue();
        MlCreator.launch(model, model.scope, true, new BackPressHandler(model, null, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractFormViewModel model = (ContractFormViewModel) this.viewModel.getValue();
        NgCreator creator = new NgCreator(this, model.actions, null);
        ContractFormBinding binding = (ContractFormBinding) Bindings.setContentView(this, R.layout.contract_form);
        binding.setViewModel(model);
        // Without a lifecycle owner, observable data in the binding would not update the views.
        binding.setLifecycleOwner(this);
        binding.setCreator(creator);
    }
}
