/*
 * Declares the spinner binding, whose bindable item is itself a LiveData<Boolean> rather than a
 * view model. getItem returns the stored value, and setItem is left to the subclass, which also
 * starts observing it.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class MerchantTransactionsSpinnerBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<Boolean> mItem;

  protected MerchantTransactionsSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LiveData<Boolean> item);

  @Nullable
  public LiveData<Boolean> getItem() {
    return mItem;
  }
}
