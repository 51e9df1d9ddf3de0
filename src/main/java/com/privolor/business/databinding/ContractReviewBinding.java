/*
 * Holds typed references to the contract review form's views (four labels, four text fields, a
 * next button and a toolbar) and its single bound value, a ContractReviewViewModel. The views are
 * final and set once in the constructor. setViewModel is abstract, so a subclass decides how a new
 * view model is stored and applied, and getViewModel returns the mViewModel field as it stands.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.ContractReviewViewModel;

public abstract class ContractReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblBirthDate;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNationalId;

  @NonNull
  public final Button merchantNextButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtBirthDate;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtNationalId;

  /**
   * Null until setViewModel runs, so callers of getViewModel must handle null.
   */
  @Bindable
  protected ContractReviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and every view
   * argument must already be found in the inflated layout.
   */
  protected ContractReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblAddress, TextView lblBirthDate, TextView lblName, TextView lblNationalId,
      Button merchantNextButton, Toolbar toolbar, EditText txtAddress, EditText txtBirthDate,
      EditText txtName, EditText txtNationalId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblAddress = lblAddress;
    this.lblBirthDate = lblBirthDate;
    this.lblName = lblName;
    this.lblNationalId = lblNationalId;
    this.merchantNextButton = merchantNextButton;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtBirthDate = txtBirthDate;
    this.txtName = txtName;
    this.txtNationalId = txtNationalId;
  }

  public abstract void setViewModel(@Nullable ContractReviewViewModel viewModel);

  @Nullable
  public ContractReviewViewModel getViewModel() {
    return mViewModel;
  }
}
