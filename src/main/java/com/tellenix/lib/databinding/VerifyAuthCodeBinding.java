/*
 * Holds the views of the SMS code screen, among them the code entry field, the keypad, three
 * buttons, an error text and a progress bar, plus the VerifyAuthCodeViewModel variable viewmodel.
 * The constructor only stores views that have already been located and passes _localFieldCount on
 * to ViewDataBinding.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.CodeEntryEditText;
import com.tellenix.components.KeypadView;
import com.tellenix.shared.VerifyAuthCodeViewModel;

/**
 * Views of the SMS code screen and its view model variable.
 */
public abstract class VerifyAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnRequestRobocall;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final RelativeLayout buttonGroup;

  @NonNull
  public final TextView enterTheCode;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CodeEntryEditText smsCodeEntry;

  @NonNull
  public final RelativeLayout verifyAuthCodeRoot;

  @Bindable
  protected VerifyAuthCodeViewModel mViewmodel;

  protected VerifyAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCallSupport, Button btnRequestRobocall, Button btnResend,
      RelativeLayout buttonGroup, TextView enterTheCode, TextView errorMessage, KeypadView keypad,
      ProgressBar loadingProgressBar, CodeEntryEditText smsCodeEntry,
      RelativeLayout verifyAuthCodeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallSupport = btnCallSupport;
    this.btnRequestRobocall = btnRequestRobocall;
    this.btnResend = btnResend;
    this.buttonGroup = buttonGroup;
    this.enterTheCode = enterTheCode;
    this.errorMessage = errorMessage;
    this.keypad = keypad;
    this.loadingProgressBar = loadingProgressBar;
    this.smsCodeEntry = smsCodeEntry;
    this.verifyAuthCodeRoot = verifyAuthCodeRoot;
  }

  /**
   * Abstract; PersonalBillPayHintTextBindingImpl.setItem shows the same kind of setter storing the
   * value, setting a dirty bit and requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable VerifyAuthCodeViewModel viewmodel);
}
