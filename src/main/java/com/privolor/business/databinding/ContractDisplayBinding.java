/*
 * Holds typed references to the contract display screen's views and the three values it binds: a
 * RecyclerView adapter, a PdfLoader and a ContractDisplayViewModel. The view fields are final and
 * set once in the constructor. The bound values change only through abstract setters, which a
 * subclass must implement to store the value and schedule a rebind. The getters return whatever
 * the matching field holds at that moment.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.privolor.business.ContractDisplayViewModel;
import com.privolor.business.PdfLoader;

public abstract class ContractDisplayBinding extends ViewDataBinding {
  @NonNull
  public final SimpleRecyclerView documentsList;

  @NonNull
  public final ScrollView pdfScroll;

  @NonNull
  public final ProgressBar processingIndicator;

  @NonNull
  public final Button signButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * mAdapter, mLoader and mViewModel stay null until their setters run, so getters and binding
   * code must accept null for each of them.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected PdfLoader mLoader;

  @Bindable
  protected ContractDisplayViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register,
   * and the view arguments must already be inflated and found.
   */
  protected ContractDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleRecyclerView documentsList, ScrollView pdfScroll, ProgressBar processingIndicator,
      Button signButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsList = documentsList;
    this.pdfScroll = pdfScroll;
    this.processingIndicator = processingIndicator;
    this.signButton = signButton;
    this.toolbar = toolbar;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLoader(@Nullable PdfLoader loader);

  @Nullable
  public PdfLoader getLoader() {
    return mLoader;
  }

  public abstract void setViewModel(@Nullable ContractDisplayViewModel viewModel);

  @Nullable
  public ContractDisplayViewModel getViewModel() {
    return mViewModel;
  }
}
