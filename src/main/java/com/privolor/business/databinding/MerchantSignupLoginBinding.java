/*
 * Declares the sign-up and login screen binding. It exposes the country phone input, keypad, next
 * button and the welcomeToWave text view as fields set once in the constructor. It also keeps a
 * MerchantSignupLoginViewModel that a subclass stores through setViewmodel and getViewmodel
 * returns, null until set.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.KeypadView;
import com.tellenix.remit.util.CountryPhoneInputView;
import com.privolor.business.MerchantSignupLoginViewModel;

public abstract class MerchantSignupLoginBinding extends ViewDataBinding {
  protected MerchantSignupLoginViewModel mViewmodel;

  @NonNull
  public final CountryPhoneInputView countryPhoneInput;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView welcomeToWave;

  protected MerchantSignupLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryPhoneInputView countryPhoneInput, KeypadView keypad, Button nextButton,
      TextView welcomeToWave) {
    // The view references are assigned once and never change, and _localFieldCount tells the base
    // class how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPhoneInput = countryPhoneInput;
    this.keypad = keypad;
    this.nextButton = nextButton;
    this.welcomeToWave = welcomeToWave;
  }

  public abstract void setViewmodel(@Nullable MerchantSignupLoginViewModel viewmodel);

  @Nullable
  public MerchantSignupLoginViewModel getViewmodel() {
    return mViewmodel;
  }
}
