/*
 * Binds a bill-payment confirmation layout: a close image button, a list of fields, a total label,
 * an amount view and a confirm button. Each setter stores its value, ORs its own dirty bit and
 * schedules a pass. executeBindings pushes only the values whose bits are set. Two click callbacks
 * are created in the constructor and send clicks back through _internalCallbackOnClick, which
 * reads mController at click time. Because of that, a controller change needs no view update.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.tellenix.lib.BR;
import com.tellenix.lib.generated.callback.OnClickListener;
import com.tellenix.models.CurrencyAmount;
import com.tellenix.util.BottomSheetController;
import com.tellenix.util.CurrencyAmountView;

public class BillPay2ConfirmationBindingImpl extends BillPay2ConfirmationBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final TextView mboundView3;
    private final CurrencyAmountView mboundView4;
    private final Button mboundView5;
    /**
     * Routed back to this object with source ids 1 and 2, which _internalCallbackOnClick uses to
     * pick the handler.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public BillPay2ConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are collected: root 0, image button 1, fields list 2, label 3, amount view 4
        // and button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BillPay2ConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleRecyclerView) bindings[2]
            );
        this.fields.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CurrencyAmountView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and is part of every mask in executeBindings, so a full
                // invalidation refreshes every view and attaches the click listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((BottomSheetController) variable);
        }
        else if (BR.fieldsAdapter == variableId) {
            setFieldsAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.totalAmountLabelText == variableId) {
            setTotalAmountLabelText((String) variable);
        }
        else if (BR.billAmount == variableId) {
            setBillAmount((CurrencyAmount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(BottomSheetController controller) {
        this.mController = controller;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so changing the controller schedules a pass
            // that updates no view. The click handlers pick up the new controller on their next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setFieldsAdapter(RecyclerView.Adapter fieldsAdapter) {
        this.mFieldsAdapter = fieldsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fieldsAdapter);
        super.requestRebind();
    }
    @Override
    public void setTotalAmountLabelText(String totalAmountLabelText) {
        this.mTotalAmountLabelText = totalAmountLabelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalAmountLabelText);
        super.requestRebind();
    }
    @Override
    public void setBillAmount(CurrencyAmount billAmount) {
        this.mBillAmount = billAmount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.billAmount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter fieldsAdapter = mFieldsAdapter;
        java.lang.String totalAmountLabelText = mTotalAmountLabelText;
        com.tellenix.models.CurrencyAmount billAmount = mBillAmount;

        // Mask 0x12 means the adapter bit 0x2 or the full-invalidate bit 0x10. For example, after
        // only setTotalAmountLabelText the flags are 0x4, 0x4 & 0x12 is 0, and the adapter is not
        // reset.
        if ((dirtyFlags & 0x12L) != 0) {

            this.fields.setAdapter(fieldsAdapter);
        }
        // Runs only on a full invalidation. The callbacks are final fields, so attaching them
        // again after a plain variable change is not needed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
        }
        // Mask 0x14 means the label-text bit 0x4 or the full-invalidate bit.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalAmountLabelText);
        }
        // Mask 0x18 means the bill-amount bit 0x8 or the full-invalidate bit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setCurrencyAmount(billAmount);
        }
    }
    // callback impls
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        com.tellenix.util.BottomSheetController controller = mController;
        boolean controllerJavaLangObjectNull = false;



        // With no controller set, the click does nothing instead of throwing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // Source 1, the image button, dismisses through the controller.
            controller.dismiss();
        }
    }
    private final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        com.tellenix.util.BottomSheetController controller = mController;
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // Source 2, the button, reports the positive action to the controller.
            controller.onPositive();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 2 match those given to mCallback17 and mCallback18. Any other id falls through
        // and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): fieldsAdapter
        flag 2 (0x4L): totalAmountLabelText
        flag 3 (0x8L): billAmount
        flag 4 (0x10L): null
    flag mapping end*/
}
