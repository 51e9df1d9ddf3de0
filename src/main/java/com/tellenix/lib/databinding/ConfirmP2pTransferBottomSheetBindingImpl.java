/*
 * Binds a proposed peer-to-peer transfer onto a bottom-sheet layout and sends its two button
 * clicks to a controller. The constructor takes the sixteen view slots found in the inflated
 * hierarchy, clears their tags, creates the two click callbacks and marks the whole binding dirty.
 * setModel sets dirty bit 0x1 and requests a rebind, and executeBindings later reads the model
 * once and pushes every value into the views. The dirty bits live in mDirtyFlags and are only read
 * or changed while holding this binding's lock, so a bit set during a rebind is not lost. Clicks
 * reach _internalCallbackOnClick, which reads the controller field at that moment.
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

/**
 * Fills the bottom-sheet confirmation from a ProposedTransfer: recipient, flag, amounts, fee and,
 * for transfers between currencies, the exchange rate. Cancel dismisses the sheet and Send
 * confirms it through the controller.
 */
public class ConfirmP2pTransferBottomSheetBindingImpl extends ConfirmP2pTransferBottomSheetBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    /**
     * No layout is included, so mapBindings fills the slots from the tagged views and the id table
     * below only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 12 to 15 for views that have an id but no binding expression;
        // they are handed to the superclass and never bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_to, 12);
        sViewsWithIds.put(R.id.confirm_to_label, 13);
        sViewsWithIds.put(R.id.confirm_send_label, 14);
        sViewsWithIds.put(R.id.confirm_receive_label, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10 gets mCallback1, which calls dismiss; slot 11 gets mCallback2, which calls
     * onPositive.
     */
    private final android.widget.Button mboundView10;
    private final android.widget.Button mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ConfirmP2pTransferBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, covering indexes 0 to 15, the four id-only views included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ConfirmP2pTransferBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. A local field count
        // of 0 means no observable field is tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (CurrencyAmountView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CurrencyAmountView) bindings[5]
            , (TextView) bindings[15]
            , (CurrencyAmountView) bindings[4]
            , (TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Once the views are found, their locating tags are cleared so that later lookups do not
        // treat them as unbound.
        this.confirmFee.setTag(null);
        this.confirmFeeLabel.setTag(null);
        this.confirmFxRate.setTag(null);
        this.confirmFxRateLabel.setTag(null);
        this.confirmReceive.setTag(null);
        this.confirmSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.recipientDetail.setTag(null);
        this.recipientFlag.setTag(null);
        this.recipientName.setTag(null);
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        // At this point mDirtyFlags holds only 0x4, so the first executeBindings binds the model
        // views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than adding a bit. Example: 0x4 & 0x5
                // is 4 and 0x4 & 0x4 is 4, so both blocks in executeBindings run; with no model
                // set, the views receive empty values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4 left by the constructor before the first
            // binding runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((ProposedTransfer) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.tellenix.util.BottomSheetController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model may be null; the next binding then clears every model-driven view and the fee
     * label falls back to the string resource.
     */
    public void setModel(ProposedTransfer Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * The controller is read at click time only, so setting it marks nothing dirty.
     */
    public void setController(com.tellenix.util.BottomSheetController Controller) {
        this.mController = Controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs after this sets its
        // bit again and requests another binding.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProposedTransfer model = mModel;
        java.lang.String modelFormattedMobile = null;
        boolean modelHasName = false;
        java.lang.String modelRecipientName = null;
        java.lang.Integer modelRecipientSmallFlagIcon = null;
        int modelRecipientSmallFlagIconUnbox = 0;
        com.tellenix.models.CurrencyAmount modelSendAmount = null;
        com.tellenix.models.CurrencyAmount modelReceiveAmount = null;
        com.tellenix.models.CurrencyAmount modelFeeAmount = null;
        java.lang.String modelFeeLabel = null;
        java.lang.String modelFeeLabelJavaLangObjectNullConfirmFeeLabelAndroidStringLibFee = null;
        java.lang.String modelFxRateDescription = null;
        boolean modelIsMulticurrencyTransfer = false;

        // 0x5 covers a model change (0x1) or a full invalidate (0x4). The controller bit 0x2 is
        // never set, so a controller change alone binds nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, every local keeps its default: the texts and amounts are
                // null, and hasName and isMulticurrencyTransfer are false.
                if (model != null) {
                    // read model.formattedMobile
                    modelFormattedMobile = model.getFormattedMobile();
                    // read model.hasName
                    modelHasName = model.getHasName();
                    // read model.recipientName
                    modelRecipientName = model.getRecipientName();
                    // read model.recipientSmallFlagIcon
                    modelRecipientSmallFlagIcon = model.getRecipientSmallFlagIcon();
                    // read model.sendAmount
                    modelSendAmount = model.getSendAmount();
                    // read model.receiveAmount
                    modelReceiveAmount = model.getReceiveAmount();
                    // read model.feeAmount
                    modelFeeAmount = model.getFeeAmount();
                    // read model.feeLabel
                    modelFeeLabel = model.getFeeLabel();
                    // read model.fxRateDescription
                    modelFxRateDescription = model.getFxRateDescription();
                    // read model.isMulticurrencyTransfer()
                    modelIsMulticurrencyTransfer = model.isMulticurrencyTransfer();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.recipientSmallFlagIcon)
                modelRecipientSmallFlagIconUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelRecipientSmallFlagIcon);
                // read model.feeLabel ?? @string/lib_fee
                modelFeeLabelJavaLangObjectNullConfirmFeeLabelAndroidStringLibFee = ((modelFeeLabel) != (null)) ? (modelFeeLabel) : (confirmFeeLabel.getResources().getString(R.string.lib_fee));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a model whose feeLabel is null shows the lib_fee string, because the
            // fallback above was chosen before this block.
            this.confirmFee.setCurrencyAmount(modelFeeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmFeeLabel, modelFeeLabelJavaLangObjectNullConfirmFeeLabelAndroidStringLibFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmFxRate, modelFxRateDescription);
            // The rate text and its label take the same flag, so they always change visibility
            // together.
            DatabindersKt.setVisibleOrGone(this.confirmFxRate, modelIsMulticurrencyTransfer);
            DatabindersKt.setVisibleOrGone(this.confirmFxRateLabel, modelIsMulticurrencyTransfer);
            this.confirmReceive.setCurrencyAmount(modelReceiveAmount);
            this.confirmSend.setCurrencyAmount(modelSendAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientDetail, modelFormattedMobile);
            // A null flag icon has already been unboxed to 0 by safeUnbox.
            DatabindersKt.setImageResource(this.recipientFlag, modelRecipientSmallFlagIconUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientName, modelRecipientName);
            DatabindersKt.setVisibleOrGone(this.recipientName, modelHasName);
        }
        // Listeners are attached only on a full invalidate, not on each model change, because the
        // callbacks never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller is read at click time, so a sheet shown before its controller is set still
        // reaches it; with no controller, clicks do nothing.
        com.tellenix.util.BottomSheetController controller = mController;
        boolean controllerJavaLangObjectNull = false;

        // With a null controller, neither button does anything.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // Only source ids 1 and 2 are handled; any other id falls through without a call.
            switch(sourceId) {
                case 1: {
                    controller.dismiss();
                    break;
                }
                case 2: {
                    controller.onPositive();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
