/*
 * Base binding for the PIN-entry screen. It exposes a hidden input field, the keypad, a label, a
 * ProgressBar used for the PIN dots and the toolbar, plus three layout variables: a
 * loading-spinner adapter, a PinEntry and an AuxButtons. A subclass constructor passes each view
 * in. Each variable has an abstract setter, which the subclass uses to record the change, and a
 * getter that returns the stored field, which is null until that setter runs.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.AuxButtons;
import com.tellenix.components.CompoundRecyclerViewAdapter;
import com.tellenix.components.CustomKeyboardRequesterEditText;
import com.tellenix.components.KeypadView;
import com.tellenix.components.PinEntry;

public abstract class MerchantPinEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomKeyboardRequesterEditText enterPinInvisInput;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final TextView lblEnterPin;

  @NonNull
  public final ProgressBar pinDots;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three variable fields are written only by the subclass's setters, and the getters below
   * return them unchanged.
   */
  protected CompoundRecyclerViewAdapter mLoadingSpinnerAdapter;

  protected PinEntry mPinEntry;

  protected AuxButtons mAuxButtons;

  protected MerchantPinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomKeyboardRequesterEditText enterPinInvisInput, KeypadView keypad, TextView lblEnterPin,
      ProgressBar pinDots, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterPinInvisInput = enterPinInvisInput;
    this.keypad = keypad;
    this.lblEnterPin = lblEnterPin;
    this.pinDots = pinDots;
    this.toolbar = toolbar;
  }

  public abstract void setLoadingSpinnerAdapter(
      @Nullable CompoundRecyclerViewAdapter loadingSpinnerAdapter);

  @Nullable
  public CompoundRecyclerViewAdapter getLoadingSpinnerAdapter() {
    return mLoadingSpinnerAdapter;
  }

  public abstract void setPinEntry(@Nullable PinEntry pinEntry);

  @Nullable
  public PinEntry getPinEntry() {
    return mPinEntry;
  }

  public abstract void setAuxButtons(@Nullable AuxButtons auxButtons);

  @Nullable
  public AuxButtons getAuxButtons() {
    return mAuxButtons;
  }
}
