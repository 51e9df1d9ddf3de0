/*
 * Binds a merchant documents screen to a MerchantDocumentsViewModel and a RecyclerView adapter.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits in one locked step and updates only the
 * views the bits cover. hasRequiredDocuments drives the noDocuments view, errorAboveDocuments
 * fills a text view whose container shows only for a non-null message, and toolbar clicks reach
 * the view model through _internalCallbackOnClick.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellenix.util.DatabindersKt;
import com.privolor.business.R;
import com.privolor.business.generated.callback.OnClickListener;

public class MerchantDocumentsBindingImpl extends MerchantDocumentsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * documents_scroll has no binding expression but is still collected, landing in slot 6 of the
     * bindings array that the constructor casts to ScrollView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.documents_scroll, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    // Constructor
    public MerchantDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 5 are the views this layout binds and 6 is the scroll
        // view mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MerchantDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is hasRequiredDocuments and 1 is
        // errorAboveDocuments, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.tellenix.components.SimpleRecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.documentsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noDocuments.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags begins as all ones; invalidateAll narrows it to the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x19, 0x1a, 0x14 and 0x10), so
                // this one bit refreshes every view. It is also the only bit that attaches the
                // toolbar listener.
                mDirtyFlags = 0x10L;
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
        // Id 2 is the adapter and 20 the view model; any other id changes nothing and returns
        // false, which tells the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {

        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 only reaches the documentsList branch, so a new adapter does not re-read the
            // view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantDocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both view model masks, so a new view model re-reads and re-registers
            // both LiveData fields but leaves the adapter alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which observed LiveData emitted; an unknown id returns false and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRequiredDocuments((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorAboveDocuments((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasRequiredDocuments(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasRequiredDocuments, int fieldId) {
        // LiveData emissions arrive with fieldId 0; returning true after setting the bit tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorAboveDocuments(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorAboveDocuments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change that lands during this pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValue = false;
        java.lang.Boolean viewModelHasRequiredDocumentsGetValue = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String viewModelErrorAboveDocumentsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValueViewModelNoDocuments = false;
        com.privolor.business.MerchantDocumentsViewModel viewModel = mViewModel;
        boolean viewModelErrorAboveDocumentsGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasRequiredDocuments = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorAboveDocuments = null;

        // 0x1b is bits 0, 1, 3 and 4, the union of the two masks below, so an adapter-only change
        // (0x4) skips every view model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is bits 0, 3 and 4. For example, setViewModel leaves 0x8, and 0x8 & 0x19 = 0x8,
            // so hasRequiredDocuments is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasRequiredDocuments
                    viewModelHasRequiredDocuments = viewModel.getHasRequiredDocuments();
                }
                // Moves the observer for local field 0 onto the current LiveData, or drops it when
                // the view model or its LiveData is null, so later emissions reach onFieldChange.
                updateLiveDataRegistration(0, viewModelHasRequiredDocuments);


                // With no view model, no LiveData or a null value, safeUnbox yields false and the
                // negation shows noDocuments.
                if (viewModelHasRequiredDocuments != null) {
                    // read viewModel.hasRequiredDocuments.getValue()
                    viewModelHasRequiredDocumentsGetValue = viewModelHasRequiredDocuments.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasRequiredDocuments.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRequiredDocumentsGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasRequiredDocuments.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValueViewModelNoDocuments = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValue;
            }
            // 0x1a is bits 1, 3 and 4, the errorAboveDocuments counterpart of the mask above.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorAboveDocuments
                    viewModelErrorAboveDocuments = viewModel.getErrorAboveDocuments();
                }
                updateLiveDataRegistration(1, viewModelErrorAboveDocuments);


                if (viewModelErrorAboveDocuments != null) {
                    // read viewModel.errorAboveDocuments.getValue()
                    viewModelErrorAboveDocumentsGetValue = viewModelErrorAboveDocuments.getValue();
                }


                // read !((viewModel.errorAboveDocuments.getValue()) == (null))
                viewModelErrorAboveDocumentsGetValueJavaLangObjectNull = (viewModelErrorAboveDocumentsGetValue) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Either the adapter bit or the full-rebind bit sets the adapter on documentsList,
            // including a null one.
            this.documentsList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The container mboundView2 and the text mboundView3 change under the same bits, so a
            // null message both empties the text and hides its container.
            DatabindersKt.setVisibleOrGone(this.mboundView2, viewModelErrorAboveDocumentsGetValueJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorAboveDocumentsGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            DatabindersKt.setVisibleOrGone(this.noDocuments, androidxDatabindingViewDataBindingSafeUnboxViewModelHasRequiredDocumentsGetValueViewModelNoDocuments);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener depends on no variable, so only the full-rebind bit attaches it.
            this.toolbar.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.MerchantDocumentsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is dropped; sourceId is not checked because
        // mCallback28, with id 1, is the only listener routed here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onReturnClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasRequiredDocuments
        flag 1 (0x2L): viewModel.errorAboveDocuments
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
