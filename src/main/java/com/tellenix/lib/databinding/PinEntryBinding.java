/*
 * Declares the views and bindable variables of a PIN entry screen: a hidden custom-keyboard edit
 * text, a keypad, a prompt label, a loading list, a progress bar used as PIN dots, the root layout
 * and a toolbar. A subclass finds these views and hands them to the constructor, and it reads the
 * three protected variables when it writes values into the views.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.AuxButtons;
import com.tellenix.components.CompoundRecyclerViewAdapter;
import com.tellenix.components.CustomKeyboardRequesterEditText;
import com.tellenix.components.KeypadView;
import com.tellenix.components.PinEntry;
import com.tellenix.components.SimpleRecyclerView;

public abstract class PinEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomKeyboardRequesterEditText enterPinInvisInput;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final TextView lblEnterPin;

  @NonNull
  public final SimpleRecyclerView loadingSpinner;

  @NonNull
  public final ProgressBar pinDots;

  @NonNull
  public final ConstraintLayout pinEntryRoot;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AuxButtons mAuxButtons;

  @Bindable
  protected CompoundRecyclerViewAdapter mLoadingSpinnerAdapter;

  @Bindable
  protected PinEntry mPinEntry;

  protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomKeyboardRequesterEditText enterPinInvisInput, KeypadView keypad, TextView lblEnterPin,
      SimpleRecyclerView loadingSpinner, ProgressBar pinDots, ConstraintLayout pinEntryRoot,
      Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass tracks; the views are
    // assigned once and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterPinInvisInput = enterPinInvisInput;
    this.keypad = keypad;
    this.lblEnterPin = lblEnterPin;
    this.loadingSpinner = loadingSpinner;
    this.pinDots = pinDots;
    this.pinEntryRoot = pinEntryRoot;
    this.toolbar = toolbar;
  }
}
