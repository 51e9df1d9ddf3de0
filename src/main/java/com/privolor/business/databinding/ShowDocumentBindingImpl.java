/*
 * Binds the document screen to an ImageLoader and a ShowDocumentViewModel. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind;
 * executeBindings later takes a snapshot of the bits, re-reads just the values whose bits are set,
 * re-registers observers on the LiveData it read, and pushes the results into the status text,
 * photo, background colour and progress bar. Six LiveData sources are observed under local field
 * ids 0 to 5, matching the count given to the superclass.
 */
package com.privolor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

public class ShowDocumentBindingImpl extends ShowDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id, so the bindings array holds only the
        // four views the constructor casts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShowDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the status text, 2 the photo view and 3
        // the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShowDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids are reserved, one for each LiveData handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it; setRootTag then
        // attaches this binding to the root view.
        this.docStatus.setTag(null);
        this.imgIdPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.processingIndicator.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit alone, so the first executeBindings evaluates every
        // expression and registers every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x100 is part of every mask in
                // executeBindings, so any other pending bits it overwrites are covered anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one left by a setter or LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 goes to setLoader and 20 to setViewModel, the same ids each setter passes
        // to notifyPropertyChanged. Other ids return false, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (13 == variableId) {
            setLoader((com.tellenix.util.ImageLoader) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.ShowDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoader(@Nullable com.tellenix.util.ImageLoader Loader) {
        // Bit 0x40 is in all four loader masks, so a new loader has its drawable, showsProgress,
        // progressMax and progress re-read and re-registered on the next pass.
        this.mLoader = Loader;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property observers of this binding hear of the change at once, while the views change
        // only when the scheduled rebind runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privolor.business.ShowDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes the next pass re-read both the status text and the acceptance
            // LiveData from the new view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id each LiveData was registered under in executeBindings: 0
        // status text, 1 drawable, 2 showsProgress, 3 acceptance, 4 progress max, 5 progress. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoaderDrawable((androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable>) object, fieldId);
            case 2 :
                return onChangeLoaderShowsProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDocAccepted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoaderProgressMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeLoaderProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusStr(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusStr, int fieldId) {
        // Only fieldId 0 is taken as a value change; it sets bit 0x1 under the lock and returns
        // true so the base class schedules a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderDrawable(androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> LoaderDrawable, int fieldId) {
        // Same pattern for the drawable, marking bit 0x2; the other handlers below differ only in
        // their bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderShowsProgress(androidx.lifecycle.LiveData<java.lang.Boolean> LoaderShowsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDocAccepted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDocAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgressMax(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgress(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change arriving while
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults of null, false or 0 when their block is skipped; each view
        // update below is guarded by the same mask as the block that fills its value, so a default
        // is never written to a view by mistake.
        int loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> loaderDrawable = null;
        android.graphics.drawable.BitmapDrawable loaderDrawableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loaderShowsProgress = null;
        java.lang.Boolean loaderShowsProgressGetValue = null;
        boolean viewModelIsDocAccepted = false;
        java.lang.Boolean viewModelIsDocAcceptedGetValue = null;
        boolean loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusStr = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgressMax = null;
        int loaderProgressJavaLangIntegerViewModelImgProgress = 0;
        java.lang.Integer loaderProgressGetValue = null;
        int ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDocAccepted1 = null;
        java.lang.Integer loaderProgressJavaLangInteger = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgress = null;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = null;
        com.tellenix.util.ImageLoader loader = mLoader;
        com.privolor.business.ShowDocumentViewModel viewModel = mViewModel;
        java.lang.String viewModelSTATUSACCEPTED = null;

        // 0x176 is the union of the loader masks: full rebind 0x100, loader 0x40 and the loader
        // LiveData bits 0x2, 0x4, 0x10 and 0x20. Example: a progress emission alone gives
        // dirtyFlags 0x20, which passes here and at 0x160 only, so only the progress value is
        // re-read and only setProgress runs.
        if ((dirtyFlags & 0x176L) != 0) {

            // 0x142 covers full rebind, a new loader, or a drawable emission.
            if ((dirtyFlags & 0x142L) != 0) {
                if (loader != null) {
                    // read loader.drawable
                    loaderDrawable = loader.getDrawable();
                }
                // Registering under local id 1 points that id at whichever drawable LiveData was
                // just read, so later emissions reach onChangeLoaderDrawable; the call runs even
                // when no loader or LiveData exists.
                updateLiveDataRegistration(1, loaderDrawable);
                if (loaderDrawable != null) {
                    // read loader.drawable.getValue()
                    loaderDrawableGetValue = loaderDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (loader != null) {
                    // read loader.showsProgress
                    loaderShowsProgress = loader.getShowsProgress();
                }
                updateLiveDataRegistration(2, loaderShowsProgress);


                // With no loader, no LiveData or no value, the Boolean stays null and safeUnbox
                // turns it into false, which is what setVisibleOrGone then receives.
                if (loaderShowsProgress != null) {
                    // read loader.showsProgress.getValue()
                    loaderShowsProgressGetValue = loaderShowsProgress.getValue();
                }


                // read safeUnbox(loader.showsProgress.getValue())
                loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(loaderShowsProgressGetValue);
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (loader != null) {
                    // read loader.progressMax
                    loaderProgressMax = loader.getProgressMax();
                }
                updateLiveDataRegistration(4, loaderProgressMax);


                // A missing maximum unboxes to 0 before reaching setMax.
                if (loaderProgressMax != null) {
                    // read loader.progressMax.getValue()
                    loaderProgressJavaLangInteger = loaderProgressMax.getValue();
                }


                // read safeUnbox(loader.progressMax.getValue())
                loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(loaderProgressJavaLangInteger);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (loader != null) {
                    // read loader.progress
                    loaderProgress = loader.getProgress();
                }
                updateLiveDataRegistration(5, loaderProgress);
                if (loaderProgress != null) {
                    // read loader.progress.getValue()
                    loaderProgressGetValue = loaderProgress.getValue();
                }

                // read safeUnbox(loader.progress.getValue())
                loaderProgressJavaLangIntegerViewModelImgProgress = androidx.databinding.ViewDataBinding.safeUnbox(loaderProgressGetValue);
            }
        }
        // 0x189 combines full rebind 0x100, viewModel 0x80, statusStr 0x1 and isDocAccepted 0x8.
        if ((dirtyFlags & 0x189L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusStr
                    viewModelStatusStr = viewModel.getStatusStr();
                }
                // Local id 0 follows the status text LiveData; its value, null included, is passed
                // to setText unchanged.
                updateLiveDataRegistration(0, viewModelStatusStr);


                if (viewModelStatusStr != null) {
                    // read viewModel.statusStr.getValue()
                    viewModelSTATUSACCEPTED = viewModelStatusStr.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDocAccepted
                    viewModelIsDocAccepted1 = viewModel.isDocAccepted();
                }
                // Local id 3 follows the acceptance LiveData. A missing view model, LiveData or
                // value unboxes to false and selects darkGray over waveGreen; the colour is
                // resolved through the root view and wrapped as a drawable for setBackground.
                updateLiveDataRegistration(3, viewModelIsDocAccepted1);


                if (viewModelIsDocAccepted1 != null) {
                    // read viewModel.isDocAccepted.getValue()
                    viewModelIsDocAcceptedGetValue = viewModelIsDocAccepted1.getValue();
                }


                // read safeUnbox(viewModel.isDocAccepted.getValue())
                viewModelIsDocAccepted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDocAcceptedGetValue);
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelIsDocAccepted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray
                ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = viewModelIsDocAccepted ? getColorFromResource(mboundView0, R.color.waveGreen) : getColorFromResource(mboundView0, R.color.darkGray);

                // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray)
                androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray);
            }
        }
        // Each view update repeats the mask of the block that computed its value, so views
        // unrelated to the change keep their current state.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docStatus, viewModelSTATUSACCEPTED);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The photo shows the drawable's current value, or null when the loader or its
            // LiveData is missing.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIdPhoto, loaderDrawableGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // In this layout the acceptance colour paints the root layout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelSTATUSACCEPTEDViewModelColorWaveGreenViewModelColorDarkGray);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Receives the unboxed showsProgress value, false when nothing is available.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.processingIndicator, loaderShowsProgressJavaLangBooleanViewModelImgProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Max and progress are set in separate steps; example: a progressMax emission alone
            // gives 0x10, which passes 0x150 but not 0x160, so only setMax runs.
            this.processingIndicator.setMax(loaderProgressMaxJavaLangIntegerViewModelImgProgressMaxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.processingIndicator.setProgress(loaderProgressJavaLangIntegerViewModelImgProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusStr
        flag 1 (0x2L): loader.drawable
        flag 2 (0x4L): loader.showsProgress
        flag 3 (0x8L): viewModel.isDocAccepted
        flag 4 (0x10L): loader.progressMax
        flag 5 (0x20L): loader.progress
        flag 6 (0x40L): loader
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray == false
        flag 10 (0x400L): viewModel.isDocAccepted() ? @color/waveGreen : @color/darkGray == true
    flag mapping end*/
}
