package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The business terms shown in the dialog before a business registration is sent.
 */
public abstract class DialogKycBusinessTermsBinding extends ViewDataBinding {
  protected DialogKycBusinessTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
