/*
 * Abstract binding for a layout holding one ImageView, exposed as pdfPage. The constructor hands
 * the binding component, root and local field count to ViewDataBinding.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pdfPage;

  protected PdfPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pdfPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfPage = pdfPage;
  }
}
