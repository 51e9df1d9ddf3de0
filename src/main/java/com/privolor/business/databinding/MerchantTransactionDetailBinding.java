/*
 * Base binding for one receipt line: public attribute and value TextViews plus a bindable
 * MerchantReceiptDetail item. The constructor stores the two views after passing the component,
 * root and field count to ViewDataBinding. setItem is left to subclasses, and getItem returns
 * mItem, null until set.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantReceiptDetail;

public abstract class MerchantTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attribute;

  @NonNull
  public final TextView value;

  @Bindable
  protected MerchantReceiptDetail mItem;

  protected MerchantTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attribute, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribute = attribute;
    this.value = value;
  }

  public abstract void setItem(@Nullable MerchantReceiptDetail item);

  @Nullable
  public MerchantReceiptDetail getItem() {
    return mItem;
  }
}
