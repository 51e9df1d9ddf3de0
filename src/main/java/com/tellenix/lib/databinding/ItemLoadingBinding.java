package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.LoadingViewModel;

/**
 * The loading row of a list: a spinner while loading, and an error text with a retry button once
 * loading failed.
 */
public abstract class ItemLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LoadingViewModel mItem;

  protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LoadingViewModel item);
}
