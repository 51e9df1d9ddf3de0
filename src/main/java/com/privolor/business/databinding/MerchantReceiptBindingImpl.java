/*
 * Binds a receipt screen to a MerchantReceiptViewModel and a RecyclerView adapter. The adapter,
 * the view model and five view-model LiveData fields each own a bit in mDirtyFlags. LiveData
 * emissions arrive through onFieldChange by slot number; setters and emissions only set bits and
 * request a rebind. executeBindings clears the flags and rewrites just the views those bits
 * affect: amount, summary and error texts, the refund button's enabled state and visibility, and
 * the details list's adapter. The toolbar and refund-button clicks reach _internalCallbackOnClick
 * as source ids 1 and 2 and call the view model.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MerchantReceiptBindingImpl extends MerchantReceiptBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // one bit per binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Toolbar; its clicks become source id 1.
     */
    private final Toolbar mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    /**
     * Refund button; its clicks become source id 2, and its enabled state and visibility come from
     * two separate LiveData fields.
     */
    private final Button mboundView6;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback53;

    public MerchantReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 7 views into slots 0 to 6; slot 4 is the details list passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MerchantReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, one per view-model LiveData slot in onFieldChange.
        super(bindingComponent, root, 5
            , (com.tellenix.components.SimpleRecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.merchantTxDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask in executeBindings, so this one bit forces a
                // complete pass, and only that pass attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Ids 2 and 20 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantReceiptViewModel) variable);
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
            // Worked example: setAdapter sets 0x20, and 0x20 is outside 0xdf, so no view-model
            // value is reread; only the 0xa0 branch runs and hands the adapter to the details
            // list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all five LiveData masks (0xc1 to 0xd0), so a new view model rereads every
            // field and moves each observer to its LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefundable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRefundButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSummary((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMaybeRefundError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayAmount(androidx.lifecycle.LiveData<java.lang.String> ViewModelDisplayAmount, int fieldId) {
        // Only fieldId 0 dirties the binding; each of these handlers sets the one bit for its
        // field and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefundable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefundable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefundButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefundButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.lifecycle.LiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaybeRefundError(androidx.lifecycle.LiveData<java.lang.String> ViewModelMaybeRefundError, int fieldId) {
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
        // Takes and clears the flags under the lock, then binds outside it, so changes during
        // binding mark bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.privolor.business.MerchantReceiptViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefundable = null;
        java.lang.String viewModelDisplayAmount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSummary = null;
        boolean viewModelShowRefundButtonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayAmount1 = null;
        boolean viewModelIsRefundableGetValue = false;
        java.lang.Boolean viewModelShowRefundButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefundButton1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMaybeRefundError1 = null;
        java.lang.Boolean viewModelIsRefundableBoolean = null;
        java.lang.String viewModelSummaryGetValue = null;
        java.lang.String viewModelMaybeRefundErrorGetValue = null;

        // 0xdf is every bit except the adapter's 0x20, because the adapter is used directly and
        // needs no view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayAmount
                        viewModelDisplayAmount1 = viewModel.getDisplayAmount();
                    }
                    // Called even with a null LiveData so slot 0 stops observing the previous one.
                    updateLiveDataRegistration(0, viewModelDisplayAmount1);


                    if (viewModelDisplayAmount1 != null) {
                        // read viewModel.displayAmount.getValue()
                        viewModelDisplayAmount = viewModelDisplayAmount1.getValue();
                    }
            }
            // A null view model, LiveData or value unboxes to false, which disables the button and
            // hands false to setVisibleOrGone.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefundable
                        viewModelIsRefundable = viewModel.isRefundable();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefundable);


                    if (viewModelIsRefundable != null) {
                        // read viewModel.isRefundable.getValue()
                        viewModelIsRefundableBoolean = viewModelIsRefundable.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isRefundable.getValue())
                    viewModelIsRefundableGetValue = ViewDataBinding.safeUnbox(viewModelIsRefundableBoolean);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRefundButton
                        viewModelShowRefundButton1 = viewModel.getShowRefundButton();
                    }
                    updateLiveDataRegistration(2, viewModelShowRefundButton1);


                    if (viewModelShowRefundButton1 != null) {
                        // read viewModel.showRefundButton.getValue()
                        viewModelShowRefundButton = viewModelShowRefundButton1.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.showRefundButton.getValue())
                    viewModelShowRefundButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowRefundButton);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    updateLiveDataRegistration(3, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewModelSummaryGetValue = viewModelSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maybeRefundError
                        viewModelMaybeRefundError1 = viewModel.getMaybeRefundError();
                    }
                    updateLiveDataRegistration(4, viewModelMaybeRefundError1);


                    if (viewModelMaybeRefundError1 != null) {
                        // read viewModel.maybeRefundError.getValue()
                        viewModelMaybeRefundErrorGetValue = viewModelMaybeRefundError1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the full-rebind bit reaches this, so the listeners are set on the first pass
            // and after each invalidateAll.
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView6.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayAmount);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMaybeRefundErrorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // showRefundButton controls only whether the button is enabled; its visibility comes
            // from isRefundable below.
            this.mboundView6.setEnabled(viewModelShowRefundButtonGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView6, viewModelIsRefundableGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.merchantTxDetails.setAdapter(adapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.privolor.business.MerchantReceiptViewModel viewModel = mViewModel;



        // Source 1 is the toolbar and source 2 the refund button; without a view model neither
        // click does anything.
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




                    viewModel.onRefundClicked();
                }
                break;
            }
        }
    }
}
