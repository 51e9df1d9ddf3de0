/*
 * Declares the binding for the charge verification layout. The five views used from code are
 * public final fields set once in the constructor. The bound MerchantVerifyChargeViewModel lives
 * in the bindable field mViewModel, which getViewModel returns. setViewModel is abstract; the
 * subclass stores the model, marks it dirty and schedules a rebind.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.CodeEntryEditText;
import com.privolor.business.MerchantVerifyChargeViewModel;

public abstract class MerchantVerifyChargeBinding extends ViewDataBinding {
  @NonNull
  public final CodeEntryEditText codeEntry;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView verifyBody;

  @NonNull
  public final TextView verifyTitle;

  @Bindable
  protected MerchantVerifyChargeViewModel mViewModel;

  /**
   * The subclass passes views picked from its mapped view array, so none of these fields changes
   * after construction.
   */
  protected MerchantVerifyChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CodeEntryEditText codeEntry, ProgressBar loadingIndicator,
      ImageView successIcon, TextView verifyBody, TextView verifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEntry = codeEntry;
    this.loadingIndicator = loadingIndicator;
    this.successIcon = successIcon;
    this.verifyBody = verifyBody;
    this.verifyTitle = verifyTitle;
  }

  public abstract void setViewModel(@Nullable MerchantVerifyChargeViewModel viewModel);

  @Nullable
  public MerchantVerifyChargeViewModel getViewModel() {
    return mViewModel;
  }
}
