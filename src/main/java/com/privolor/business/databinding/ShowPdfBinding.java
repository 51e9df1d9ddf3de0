/*
 * Abstract binding for the PDF screen: it exposes the status TextView, a SimpleRecyclerView for
 * the document list, a ScrollView and a progress bar, and declares three bindable variables, a
 * PdfLoader, a RecyclerView adapter and a ShowPdfViewModel. Setters are abstract so the concrete
 * class can record dirty bits and schedule a rebind, while getters return the protected fields
 * directly.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.privolor.business.PdfLoader;
import com.privolor.business.ShowPdfViewModel;

public abstract class ShowPdfBinding extends ViewDataBinding {
  @NonNull
  public final TextView docStatus;

  @NonNull
  public final SimpleRecyclerView documentsList;

  @NonNull
  public final ScrollView pdfScroll;

  @NonNull
  public final ProgressBar processingIndicator;

  /**
   * Fields written by the concrete setters and read in one snapshot at the start of each rebind.
   */
  @Bindable
  protected PdfLoader mLoader;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected ShowPdfViewModel mViewModel;

  /**
   * The views arrive already cast by the concrete constructor; this class only stores them.
   */
  protected ShowPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docStatus, SimpleRecyclerView documentsList, ScrollView pdfScroll,
      ProgressBar processingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docStatus = docStatus;
    this.documentsList = documentsList;
    this.pdfScroll = pdfScroll;
    this.processingIndicator = processingIndicator;
  }

  public abstract void setLoader(@Nullable PdfLoader loader);

  @Nullable
  public PdfLoader getLoader() {
    return mLoader;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ShowPdfViewModel viewModel);

  @Nullable
  public ShowPdfViewModel getViewModel() {
    return mViewModel;
  }
}
