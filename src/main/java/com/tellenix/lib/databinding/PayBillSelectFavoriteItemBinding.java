package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.paybill.FavoriteItemModel;
import com.tellenix.shared.paybill.SelectFavoriteViewModel;

/**
 * One saved account of the favorites list. favoriteItem is the part that slides on a swipe and
 * favoriteId holds the favorite's id for the swipe handler.
 */
public abstract class PayBillSelectFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView favoriteId;

  @NonNull
  public final LinearLayout favoriteItem;

  @Bindable
  protected FavoriteItemModel mItem;

  @Bindable
  protected SelectFavoriteViewModel mViewmodel;

  protected PayBillSelectFavoriteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView favoriteId, LinearLayout favoriteItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteId = favoriteId;
    this.favoriteItem = favoriteItem;
  }

  public abstract void setItem(@Nullable FavoriteItemModel item);

  public abstract void setViewmodel(@Nullable SelectFavoriteViewModel viewmodel);
}
