/*
 * Base binding for a bottom-sheet stub layout that exposes no views, only a controller slot for
 * subclasses to fill.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.util.BottomSheetController;

public abstract class BottomSheetDialogStubBinding extends ViewDataBinding {
  protected BottomSheetController mController;

  protected BottomSheetDialogStubBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
