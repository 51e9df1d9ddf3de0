/*
 * Holds typed references to the signature screen's views (clear and sign buttons, a guideline, a
 * SignaturePad and a text label) plus one bound ContractSignatureActivity. The view fields are
 * final and set once in the constructor. setActivity is abstract, and getActivity returns whatever
 * mActivity holds, null until it is set.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.privolor.business.ContractSignatureActivity;

public abstract class ContractSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonSign;

  @NonNull
  public final Guideline lineGuideline;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView signatureText;

  @Bindable
  protected ContractSignatureActivity mActivity;

  /**
   * _localFieldCount is the number of observable slots a subclass registers with the base class,
   * and each view argument must come from the inflated layout.
   */
  protected ContractSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonClear, Button buttonSign, Guideline lineGuideline, SignaturePad signaturePad,
      TextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClear = buttonClear;
    this.buttonSign = buttonSign;
    this.lineGuideline = lineGuideline;
    this.signaturePad = signaturePad;
    this.signatureText = signatureText;
  }

  public abstract void setActivity(@Nullable ContractSignatureActivity activity);

  @Nullable
  public ContractSignatureActivity getActivity() {
    return mActivity;
  }
}
