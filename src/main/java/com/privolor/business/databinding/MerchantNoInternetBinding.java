/*
 * Base binding for the offline-warning layout: it holds the offlineWarning LinearLayout and a
 * bindable MerchantHomeViewModel item. setItem is left to subclasses, and getItem returns mItem,
 * which is null until something stores it.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantHomeViewModel;

public abstract class MerchantNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout offlineWarning;

  @Bindable
  protected MerchantHomeViewModel mItem;

  protected MerchantNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout offlineWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineWarning = offlineWarning;
  }

  public abstract void setItem(@Nullable MerchantHomeViewModel item);

  @Nullable
  public MerchantHomeViewModel getItem() {
    return mItem;
  }
}
