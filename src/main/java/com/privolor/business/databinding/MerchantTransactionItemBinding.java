/*
 * Base binding for a history row: public amount, subtext and title TextViews, an icon ImageView,
 * and a bindable MerchantNewHistoryItem. The constructor stores these four views after passing the
 * component, root and field count to ViewDataBinding. setItem is left to subclasses, and getItem
 * returns mItem, null until set.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantNewHistoryItem;

public abstract class MerchantTransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  @Bindable
  protected MerchantNewHistoryItem mItem;

  protected MerchantTransactionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, ImageView icon, TextView subtext, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.icon = icon;
    this.subtext = subtext;
    this.title = title;
  }

  public abstract void setItem(@Nullable MerchantNewHistoryItem item);

  @Nullable
  public MerchantNewHistoryItem getItem() {
    return mItem;
  }
}
