/*
 * Binds a ProposedTransfer model to a confirmation layout. The layout shows the recipient's name
 * and detail plus the send and receive amounts. setModel stores the model, sets bit 0x1 and
 * schedules a pass. executeBindings reads all five model values in one pass and pushes them
 * together. A null model clears the texts and amounts.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.util.CurrencyAmountView;
import com.tellenix.util.DatabindersKt;
import com.privolor.models.ProposedTransfer;

public class ConfirmP2pTransferBindingImpl extends ConfirmP2pTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have no bound values but are collected by id at indexes 5 to 8,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.confirm_to, 5);
        sViewsWithIds.put(R.id.confirm_to_label, 6);
        sViewsWithIds.put(R.id.confirm_send_label, 7);
        sViewsWithIds.put(R.id.confirm_receive_label, 8);
    }

    private final android.widget.LinearLayout mboundView0;

    public ConfirmP2pTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root 0, recipient name 1, recipient detail 2, send amount 3, receive amount
        // 4, and the id-only views 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmP2pTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CurrencyAmountView) bindings[4]
            , (TextView) bindings[8]
            , (CurrencyAmountView) bindings[3]
            , (TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared only on the root and the four views that receive values, not on the
        // id-only views.
        this.confirmReceive.setTag(null);
        this.confirmSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipientDetail.setTag(null);
        this.recipientName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls in mask 0x3, so a full invalidation rebinds every model value.
                mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((ProposedTransfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting any model, null included, triggers a pass that rewrites all five view values.
     */
    public void setModel(ProposedTransfer model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Snapshot and reset happen under one lock, so a concurrent setModel leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelFormattedMobile = null;
        com.privolor.models.ProposedTransfer model = mModel;
        boolean modelHasName = false;
        com.tellenix.models.CurrencyAmount modelReceiveAmount = null;
        java.lang.String modelRecipientName = null;
        com.tellenix.models.CurrencyAmount modelSendAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: null text, null amounts and a
                // false hasName.
                if (model != null) {
                    // read model.formattedMobile
                    modelFormattedMobile = model.getFormattedMobile();
                    // read model.hasName
                    modelHasName = model.getHasName();
                    // read model.receiveAmount
                    modelReceiveAmount = model.getReceiveAmount();
                    // read model.recipientName
                    modelRecipientName = model.getRecipientName();
                    // read model.sendAmount
                    modelSendAmount = model.getSendAmount();
                }
        }
        // All five values are pushed whenever the model bit or the full-invalidate bit is set. No
        // single value is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmReceive.setCurrencyAmount(modelReceiveAmount);
            this.confirmSend.setCurrencyAmount(modelSendAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientDetail, modelFormattedMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientName, modelRecipientName);
            // Called after the text is set. Its argument comes from model.getHasName(), which is
            // false when the model is null.
            DatabindersKt.setVisibleOrGone(this.recipientName, modelHasName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
