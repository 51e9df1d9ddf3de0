package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.privolor.business.MerchantHomeViewModel;

public abstract class MerchantHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final SimpleRecyclerView merchantHomeList;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ProgressBar topSpinner;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected MerchantHomeViewModel mViewmodel;

  protected MerchantHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerSubtitle, TextView headerValue, SimpleRecyclerView merchantHomeList,
      Button settingsButton, ProgressBar topSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSubtitle = headerSubtitle;
    this.headerValue = headerValue;
    this.merchantHomeList = merchantHomeList;
    this.settingsButton = settingsButton;
    this.topSpinner = topSpinner;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewmodel(@Nullable MerchantHomeViewModel viewmodel);

  @Nullable
  public MerchantHomeViewModel getViewmodel() {
    return mViewmodel;
  }
}
