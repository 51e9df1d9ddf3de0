/*
 * Declares the settings screen binding that subclasses complete. It holds the app version text
 * view and the SettingsViewModel, which a subclass stores through setViewModel and getViewModel
 * returns.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.SettingsViewModel;

public abstract class MerchantSettingsBinding extends ViewDataBinding {
  protected SettingsViewModel mViewModel;

  @NonNull
  public final TextView appVersion;

  protected MerchantSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns null until setViewModel has been given a view model.
    return mViewModel;
  }
}
