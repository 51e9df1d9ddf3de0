/*
 * Declares the typed handle for the add-favorite screen. It exposes six views as final fields, set
 * once by the constructor, and keeps the bound AddFavoriteViewModel in mVm. A subclass decides how
 * setVm stores the model and refreshes the views. getVm returns whatever was last stored, which is
 * null until setVm has run.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.components.RequesterEditText;
import com.tellenix.shared.paybill.AddFavoriteViewModel;

public abstract class PayBillAddFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final RequesterEditText input;

  @NonNull
  public final TextInputLayout inputValueLayout;

  @NonNull
  public final EditText label;

  @NonNull
  public final TextInputLayout labelContainer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AddFavoriteViewModel mVm;

  protected PayBillAddFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, RequesterEditText input, TextInputLayout inputValueLayout,
      EditText label, TextInputLayout labelContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.input = input;
    this.inputValueLayout = inputValueLayout;
    this.label = label;
    this.labelContainer = labelContainer;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddFavoriteViewModel vm);

  @Nullable
  public AddFavoriteViewModel getVm() {
    return mVm;
  }
}
