/*
 * Declares the binding for the withdraw layout. balance, toolbar and withdrawOptions are public
 * final fields set once in the constructor. Two bindable inputs, a RecyclerView adapter and a
 * MerchantWithdrawViewModel, are stored in mAdapter and mViewModel and returned by their getters.
 * Both setters are abstract; the subclass stores the value, marks it dirty and schedules a rebind.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.privolor.business.MerchantWithdrawViewModel;

public abstract class MerchantWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SimpleRecyclerView withdrawOptions;

  /**
   * Typed as a raw RecyclerView.Adapter, so any adapter can be bound; the subclass hands it to
   * withdrawOptions unchanged.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected MerchantWithdrawViewModel mViewModel;

  protected MerchantWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, Toolbar toolbar, SimpleRecyclerView withdrawOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.toolbar = toolbar;
    this.withdrawOptions = withdrawOptions;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MerchantWithdrawViewModel viewModel);

  @Nullable
  public MerchantWithdrawViewModel getViewModel() {
    return mViewModel;
  }
}
