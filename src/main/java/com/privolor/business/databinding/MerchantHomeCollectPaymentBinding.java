/*
 * Base binding for the collect-payment layout; it passes component, root and local field count
 * straight to ViewDataBinding.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MerchantHomeCollectPaymentBinding extends ViewDataBinding {
  protected MerchantHomeCollectPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
