/*
 * Base handle for the pay-bill dialog layout, exposing the fields list, next button, bottom frame
 * and toolbar as final views set once by the constructor. Four @Bindable values (button text,
 * fields adapter, title and view model) live in protected fields that only the abstract setters,
 * implemented by a subclass, assign; no getters are declared for them.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.tellenix.shared.PayBillDialogViewModelBase;

public abstract class PayBillDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final SimpleRecyclerView fields;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout payBillFreeBottom;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mButtonText;

  /**
   * Uses the raw RecyclerView.Adapter type, so an adapter of any view-holder type can be bound to
   * the fields list.
   */
  @Bindable
  protected RecyclerView.Adapter mFieldsAdapter;

  @Bindable
  protected String mTitle;

  @Bindable
  protected PayBillDialogViewModelBase mVm;

  protected PayBillDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleRecyclerView fields, Button nextButton, FrameLayout payBillFreeBottom,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
    this.nextButton = nextButton;
    this.payBillFreeBottom = payBillFreeBottom;
    this.toolbar = toolbar;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setFieldsAdapter(@Nullable RecyclerView.Adapter fieldsAdapter);

  public abstract void setTitle(@Nullable String title);

  public abstract void setVm(@Nullable PayBillDialogViewModelBase vm);
}
