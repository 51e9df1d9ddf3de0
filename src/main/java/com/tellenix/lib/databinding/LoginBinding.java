/*
 * Abstract holder for the login layout's views: country phone input, keypad, root container, next
 * button and welcome text. It also holds the bindable LoginViewModel. A subclass finds these views
 * in the inflated hierarchy and passes them to the constructor, which stores them in final fields.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.KeypadView;
import com.tellenix.remit.util.CountryPhoneInputView;
import com.tellenix.shared.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryPhoneInputView countryPhoneInput;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView welcomeToWave;

  /**
   * Set only through the subclass setter, which also flags and schedules a rebind.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryPhoneInputView countryPhoneInput, KeypadView keypad, ConstraintLayout loginRoot,
      Button nextButton, TextView welcomeToWave) {
    // _localFieldCount sizes the base class's table of observed LiveData slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPhoneInput = countryPhoneInput;
    this.keypad = keypad;
    this.loginRoot = loginRoot;
    this.nextButton = nextButton;
    this.welcomeToWave = welcomeToWave;
  }
}
