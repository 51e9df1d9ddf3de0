package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An empty row: the placeholder adapter's only item.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
