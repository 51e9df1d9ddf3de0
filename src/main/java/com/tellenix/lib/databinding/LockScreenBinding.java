/*
 * Declares the lock screen's binding. A subclass hands in five views once through the constructor,
 * where they are kept as public final fields. There are also three bindable variables, whose
 * abstract setters the subclass implements.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.AuxButtons;
import com.tellenix.components.CustomKeyboardRequesterEditText;
import com.tellenix.components.KeypadView;
import com.tellenix.components.PinEntry;
import com.tellenix.util.LockScreenViewModel;

/**
 * Views of the lock screen and its three variables: the keypad's aux buttons, the PIN entry and
 * the lock screen's view model.
 */
public abstract class LockScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CustomKeyboardRequesterEditText invisPinEntry;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final TextView lblEnterPin;

  @NonNull
  public final ProgressBar pinDots;

  /**
   * Only abstract setters are declared here and no getters, so outside this package and its
   * subclasses these three values cannot be read back.
   */
  @Bindable
  protected AuxButtons mAuxButtons;

  @Bindable
  protected PinEntry mPinEntry;

  @Bindable
  protected LockScreenViewModel mViewmodel;

  /**
   * The five views follow the local field count in a fixed order; each is stored as given, with no
   * null check.
   */
  protected LockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, CustomKeyboardRequesterEditText invisPinEntry, KeypadView keypad,
      TextView lblEnterPin, ProgressBar pinDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.invisPinEntry = invisPinEntry;
    this.keypad = keypad;
    this.lblEnterPin = lblEnterPin;
    this.pinDots = pinDots;
  }

  public abstract void setAuxButtons(@Nullable AuxButtons auxButtons);

  public abstract void setPinEntry(@Nullable PinEntry pinEntry);

  public abstract void setViewmodel(@Nullable LockScreenViewModel viewmodel);
}
