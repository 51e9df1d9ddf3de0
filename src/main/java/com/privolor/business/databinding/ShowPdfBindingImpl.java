/*
 * Binds the PDF screen to a PdfLoader, a RecyclerView adapter and a ShowPdfViewModel, and forwards
 * clicks on its button to the view model's handleShare. Setters and five observed LiveData sources
 * only mark bits in mDirtyFlags and request a rebind, and executeBindings reads back just the
 * marked values to update the status text and its background, the list adapter, the click listener
 * and the progress bar. The adapter is not observed, so only setAdapter marks its bit.
 */
package com.privolor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

public class ShowPdfBindingImpl extends ShowPdfBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ScrollView is found by its id and placed in slot 5, the slot the constructor casts
        // to ScrollView.
        sViewsWithIds.put(R.id.pdf_scroll, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    /**
     * A single listener with source id 1, created in the constructor, whose clicks come back
     * through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ShowPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 status text, 2 button, 3 document list, 4 progress bar, 5
        // the id-located ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, one for each LiveData handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (com.tellenix.components.SimpleRecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.docStatus.setTag(null);
        this.documentsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.processingIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // Only the full-rebind bit is set, so the first pass evaluates every expression and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x100 is in every mask below,
                // including the listener step that tests 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setLoader, 2 to setAdapter and 20 to setViewModel, the ids each setter
        // notifies with; any other id returns false, and a value of the wrong type fails the cast.
        if (13 == variableId) {
            setLoader((com.privolor.business.PdfLoader) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.ShowPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoader(@Nullable com.privolor.business.PdfLoader Loader) {
        this.mLoader = Loader;
        synchronized(this) {
            // Bit 0x20 reruns the showsProgress, progressMax and progress blocks, re-registering
            // their observers on the new loader's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 is tested only by the adapter step, so changing the adapter touches no
            // other view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privolor.business.ShowPdfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 reruns both view model blocks, status text and acceptance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls in this class: 0 status text, 1
        // showsProgress, 2 acceptance, 3 progress max, 4 progress; this numbering and the bit
        // values differ from the document screen binding, so each handler must stay in step with
        // this class's executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoaderShowsProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDocAccepted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoaderProgressMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLoaderProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusStr(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusStr, int fieldId) {
        // Only fieldId 0 counts; the bit is set under the lock and true asks the base class for a
        // rebind, as in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderShowsProgress(androidx.lifecycle.LiveData<java.lang.Boolean> LoaderShowsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDocAccepted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDocAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgressMax(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgress(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer loaderProgressJavaLangInteger = null;
        int loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE = 0;
        int ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = 0;
        java.lang.Integer loaderProgressGetValue = null;
        int loaderProgressJavaLangIntegerViewModelImgProgress = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> loaderShowsProgress = null;
        java.lang.Boolean loaderShowsProgressGetValue = null;
        boolean loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDocAccepted1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusStr = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgressMax = null;
        com.privolor.business.PdfLoader loader = mLoader;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgress = null;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.privolor.business.ShowPdfViewModel viewModel = mViewModel;
        boolean viewModelIsDocAccepted = false;
        java.lang.Boolean viewModelIsDocAcceptedGetValue = null;
        java.lang.String viewModelSTATUSACCEPTED = null;

        // 0x13a is full rebind 0x100, loader 0x20 and the loader LiveData bits 0x2, 0x8 and 0x10.
        // Example: setLoader alone gives 0x20, which passes all three inner masks, so every loader
        // value is re-read while the view model blocks, guarded by 0x185, are skipped.
        if ((dirtyFlags & 0x13aL) != 0) {

            if ((dirtyFlags & 0x122L) != 0) {

                if (loader != null) {
                    // read loader.showsProgress
                    loaderShowsProgress = loader.getShowsProgress();
                }
                // Points local id 1 at the current loader's showsProgress LiveData; a missing
                // value unboxes to false.
                updateLiveDataRegistration(1, loaderShowsProgress);


                if (loaderShowsProgress != null) {
                    // read loader.showsProgress.getValue()
                    loaderShowsProgressGetValue = loaderShowsProgress.getValue();
                }


                // read safeUnbox(loader.showsProgress.getValue())
                loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(loaderShowsProgressGetValue);
            }
            if ((dirtyFlags & 0x128L) != 0) {

                if (loader != null) {
                    // read loader.progressMax
                    loaderProgressMax = loader.getProgressMax();
                }
                // A missing maximum unboxes to 0 for setMax.
                updateLiveDataRegistration(3, loaderProgressMax);


                if (loaderProgressMax != null) {
                    // read loader.progressMax.getValue()
                    loaderProgressJavaLangInteger = loaderProgressMax.getValue();
                }


                // read safeUnbox(loader.progressMax.getValue())
                loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(loaderProgressJavaLangInteger);
            }
            if ((dirtyFlags & 0x130L) != 0) {

                if (loader != null) {
                    // read loader.progress
                    loaderProgress = loader.getProgress();
                }
                updateLiveDataRegistration(4, loaderProgress);


                if (loaderProgress != null) {
                    // read loader.progress.getValue()
                    loaderProgressGetValue = loaderProgress.getValue();
                }

                // read safeUnbox(loader.progress.getValue())
                loaderProgressJavaLangIntegerViewModelImgProgress = androidx.databinding.ViewDataBinding.safeUnbox(loaderProgressGetValue);
            }
        }
        // 0x185 combines full rebind, viewModel 0x80, statusStr 0x1 and isDocAccepted 0x4.
        if ((dirtyFlags & 0x185L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusStr
                    viewModelStatusStr = viewModel.getStatusStr();
                }
                updateLiveDataRegistration(0, viewModelStatusStr);


                if (viewModelStatusStr != null) {
                    // read viewModel.statusStr.getValue()
                    viewModelSTATUSACCEPTED = viewModelStatusStr.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDocAccepted
                    viewModelIsDocAccepted1 = viewModel.isDocAccepted();
                }
                // Local id 2 follows the acceptance LiveData. A missing view model, LiveData or
                // value unboxes to false and selects darkGray; the colour is resolved through
                // docStatus and turned into a drawable.
                updateLiveDataRegistration(2, viewModelIsDocAccepted1);


                if (viewModelIsDocAccepted1 != null) {
                    // read viewModel.isDocAccepted.getValue()
                    viewModelIsDocAcceptedGetValue = viewModelIsDocAccepted1.getValue();
                }


                // read safeUnbox(viewModel.isDocAccepted.getValue())
                viewModelIsDocAccepted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDocAcceptedGetValue);
            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelIsDocAccepted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray
                ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = viewModelIsDocAccepted ? getColorFromResource(docStatus, R.color.waveGreen) : getColorFromResource(docStatus, R.color.darkGray);

                // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray)
                androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray);
            }
        }
        // Here the acceptance colour paints the status TextView rather than the root layout.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.docStatus, androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docStatus, viewModelSTATUSACCEPTED);
        }
        // 0x140 means only a full rebind or setAdapter reassigns the list's adapter, and null is
        // passed if none was set.
        if ((dirtyFlags & 0x140L) != 0) {

            this.documentsList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Tested against 0x100 alone, so the listener is attached only on a full rebind: the
            // first pass or one after invalidateAll.
            this.mboundView2.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.processingIndicator, loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.processingIndicator.setMax(loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            this.processingIndicator.setProgress(loaderProgressJavaLangIntegerViewModelImgProgress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.privolor.business.ShowPdfViewModel viewModel = mViewModel;


        // sourceId is not checked because this binding creates one callback only; a click while no
        // view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The view model is read at click time, so one set after the last rebind still
            // receives the click.
            viewModel.handleShare();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusStr
        flag 1 (0x2L): loader.showsProgress
        flag 2 (0x4L): viewModel.isDocAccepted
        flag 3 (0x8L): loader.progressMax
        flag 4 (0x10L): loader.progress
        flag 5 (0x20L): loader
        flag 6 (0x40L): adapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray == false
        flag 10 (0x400L): viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray == true
    flag mapping end*/
}
