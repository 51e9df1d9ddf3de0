/*
 * Abstract binding for the document screen: it holds the status TextView, the zoomable PhotoView
 * and the progress bar, plus two bindable variables, an ImageLoader and a ShowDocumentViewModel.
 * The setters are abstract so the concrete binding can mark dirty bits and schedule a rebind,
 * while the getters return the stored fields directly.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.tellenix.util.ImageLoader;
import com.privolor.business.ShowDocumentViewModel;

public abstract class ShowDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView docStatus;

  @NonNull
  public final PhotoView imgIdPhoto;

  @NonNull
  public final ProgressBar processingIndicator;

  /**
   * These fields are written by the concrete setters and read once at the start of each rebind.
   */
  @Bindable
  protected ImageLoader mLoader;

  @Bindable
  protected ShowDocumentViewModel mViewModel;

  protected ShowDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docStatus, PhotoView imgIdPhoto, ProgressBar processingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docStatus = docStatus;
    this.imgIdPhoto = imgIdPhoto;
    this.processingIndicator = processingIndicator;
  }

  public abstract void setLoader(@Nullable ImageLoader loader);

  @Nullable
  public ImageLoader getLoader() {
    return mLoader;
  }

  public abstract void setViewModel(@Nullable ShowDocumentViewModel viewModel);

  @Nullable
  public ShowDocumentViewModel getViewModel() {
    return mViewModel;
  }
}
