/*
 * Binds the contract display layout to a PdfLoader, a RecyclerView adapter and a
 * ContractDisplayViewModel. Each setter and each observed LiveData change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks they hit. The loader's LiveData drive the progress indicator's
 * visibility, max and progress, and the view model's isSignEnabled drives the sign button. Toolbar
 * and sign button clicks come back through _internalCallbackOnClick to the view model.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

public class ContractDisplayBindingImpl extends ContractDisplayBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings finds pdf_scroll by id and puts it at slot 5; the other slots are found through
     * layout tags, and the constructor clears those tags once the views are held, which is why
     * pdfScroll gets no setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pdf_scroll, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * The array has 6 slots, 0 to 5, which the private constructor casts to the root layout,
     * toolbar, list, sign button, progress indicator and scroll view.
     */
    public ContractDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContractDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of LiveData slots, ids 0 to 3, that executeBindings
        // registers through updateLiveDataRegistration and onFieldChange handles.
        super(bindingComponent, root, 4
            , (com.tellenix.components.SimpleRecyclerView) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.documentsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.processingIndicator.setTag(null);
        this.signButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        // Both listeners are built once; the number given to each is the sourceId that
        // _internalCallbackOnClick switches on, 2 for the sign button and 1 for the toolbar.
        mCallback24 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x80 alone, and
        // that bit is part of every mask in executeBindings, so the first pass attaches the
        // listeners, sets the adapter and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit, set by a setter, a LiveData change or invalidateAll, still
        // waits for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 13, 2 or 20 returns false so the caller knows this binding has no such
        // variable; an object of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setLoader((com.privolor.business.PdfLoader) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.ContractDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs in its own bit (0x10 loader, 0x20 adapter, 0x40 view
     * model), notifies the same property id that setVariable dispatches on, and requests a rebind;
     * bits from several setters accumulate until executeBindings runs.
     */
    public void setLoader(@Nullable com.privolor.business.PdfLoader Loader) {
        this.mLoader = Loader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privolor.business.ContractDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 showsProgress, 1
        // progressMax, 2 progress, 3 isSignEnabled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderShowsProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoaderProgressMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoaderProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSignEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderShowsProgress(androidx.lifecycle.LiveData<java.lang.Boolean> LoaderShowsProgress, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true makes the base class schedule a
        // rebind, while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgressMax(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderProgress(androidx.lifecycle.LiveData<java.lang.Integer> LoaderProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSignEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSignEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals so one pass works on a single consistent set
        // even if a setter runs meanwhile.
        com.privolor.business.PdfLoader loader = mLoader;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.privolor.business.ContractDisplayViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> loaderShowsProgress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgressMax = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loaderProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSignEnabled = null;
        boolean loaderShowsProgressGetValueBoolean = false;
        int loaderProgressMaxGetValueInt = 0;
        int loaderProgressGetValueInt = 0;
        boolean viewModelIsSignEnabledGetValueBoolean = false;

        // 0x97 is the union of the three loader masks below; for example setLoader sets 0x10,
        // which hits 0x91, 0x92 and 0x94, so all three loader LiveData are fetched again and
        // re-registered, while the adapter and sign button blocks are skipped.
        if ((dirtyFlags & 0x97L) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                if (loader != null) {
                    // read Loader.showsProgress
                    loaderShowsProgress = loader.getShowsProgress();
                }
                // Registration moves slot 0's observer from the old LiveData to the new one, or
                // drops it when the loader or its LiveData is null; safeUnbox then turns a null
                // LiveData or unset value into false, and into 0 for the two int reads below.
                updateLiveDataRegistration(0, loaderShowsProgress);
                // read Loader.showsProgress.getValue().booleanValue()
                loaderShowsProgressGetValueBoolean = safeUnbox(loaderShowsProgress != null ? loaderShowsProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (loader != null) {
                    // read Loader.progressMax
                    loaderProgressMax = loader.getProgressMax();
                }
                updateLiveDataRegistration(1, loaderProgressMax);
                // read Loader.progressMax.getValue().intValue()
                loaderProgressMaxGetValueInt = safeUnbox(loaderProgressMax != null ? loaderProgressMax.getValue() : null);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (loader != null) {
                    // read Loader.progress
                    loaderProgress = loader.getProgress();
                }
                updateLiveDataRegistration(2, loaderProgress);
                // read Loader.progress.getValue().intValue()
                loaderProgressGetValueInt = safeUnbox(loaderProgress != null ? loaderProgress.getValue() : null);
            }
        }
        // 0xc8 joins the full-rebind bit 0x80, the view model bit 0x40 and the isSignEnabled bit
        // 0x8; with no view model or no value the result is false, so the sign button is disabled.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isSignEnabled
                    viewModelIsSignEnabled = viewModel.isSignEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsSignEnabled);
                // read ViewModel.isSignEnabled.getValue().booleanValue()
                viewModelIsSignEnabledGetValueBoolean = safeUnbox(viewModelIsSignEnabled != null ? viewModelIsSignEnabled.getValue() : null);
        }
        // The listener objects never change, so they are attached only on a full rebind from
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.signButton.setOnClickListener(mCallback25);
            this.toolbar.setOnClickListener(mCallback24);
        }
        // 0xa0 is the full-rebind bit plus the adapter bit 0x20, so setting a null adapter also
        // passes null to the list.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.documentsList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.processingIndicator, loaderShowsProgressGetValueBoolean);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // setMax runs before setProgress, so when both change in one pass a new progress above
            // the old max is not clamped by ProgressBar.
            this.processingIndicator.setMax(loaderProgressMaxGetValueInt);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.processingIndicator.setProgress(loaderProgressGetValueInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.signButton.setEnabled(viewModelIsSignEnabledGetValueBoolean);
        }
    }
    /**
     * sourceId is the number given when each listener was built: 1 from the toolbar calls
     * onReturnClicked, 2 from the sign button calls signClicked; a null view model or any other id
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.ContractDisplayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.signClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1 loader.showsProgress, 0x2 loader.progressMax, 0x4 loader.progress, 0x8 viewModel.isSignEnabled,
    // 0x10 loader, 0x20 adapter, 0x40 viewModel, 0x80 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
