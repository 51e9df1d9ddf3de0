/*
 * Abstract binding for the favorites screen. It holds the list view handed in by a subclass and
 * two bindable variables, with abstract setters and concrete getters that return the stored fields
 * unchanged.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.tellenix.shared.paybill.SelectFavoriteViewModel;

/**
 * The saved-accounts screen: a list of favorites fed by favoritesAdapter.
 */
public abstract class PayBillSelectFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final SimpleRecyclerView favoriteList;

  @Bindable
  protected SelectFavoriteViewModel mVm;

  @Bindable
  protected RecyclerView.Adapter mFavoritesAdapter;

  /**
   * favoriteList is set once here and is final, with no null check.
   */
  protected PayBillSelectFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleRecyclerView favoriteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteList = favoriteList;
  }

  public abstract void setVm(@Nullable SelectFavoriteViewModel vm);

  /**
   * Returns null until a value has been stored in mVm.
   */
  @Nullable
  public SelectFavoriteViewModel getVm() {
    return mVm;
  }

  public abstract void setFavoritesAdapter(@Nullable RecyclerView.Adapter favoritesAdapter);

  @Nullable
  public RecyclerView.Adapter getFavoritesAdapter() {
    return mFavoritesAdapter;
  }
}
