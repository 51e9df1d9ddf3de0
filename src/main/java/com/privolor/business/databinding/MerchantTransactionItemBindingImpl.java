/*
 * Fills a history row from a MerchantNewHistoryItem and forwards row clicks to that item. setItem
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads the
 * item's five getters when either bit is set, and attaches the row listener only on the 0x2 pass.
 * The click path runs from the OnClickListener wrapper into _internalCallbackOnClick, which reads
 * mItem at click time, so a reused row reports the item bound most recently.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the merchant's history: icon, title, subtext and amount of the item, a "cancelled"
 * mark shown only for a cancelled entry, and a click on the row that opens its receipt.
 */
public class MerchantTransactionItemBindingImpl extends MerchantTransactionItemBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 has no public field; it is the TextView whose visibility call receives isCancelled.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public MerchantTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, icon 1, title 2, subtext 3, amount 4, cancelled mark 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MerchantTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the item's values come from plain getters, so nothing is observed
        // and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.amount.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtext.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // mCallback27 is built with source id 1 before invalidateAll, ready for the pass that
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 routes to setItem; any other id returns false.
        if (12 == variableId) {
            setItem((com.privolor.business.MerchantNewHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.privolor.business.MerchantNewHistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set; the row listener stays attached from the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmount = null;
        com.privolor.business.MerchantNewHistoryItem item = mItem;
        java.lang.String itemSubtext = null;
        boolean itemIsCancelled = false;
        int itemIcon = 0;
        java.lang.String itemTitle = null;

        // Mask 0x3: a new item (0x1) and invalidateAll (0x2) both refresh all five values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the strings null, the icon 0 and isCancelled false, and those
                // defaults are still written to the views.
                if (item != null) {
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.subtext
                    itemSubtext = item.getSubtext();
                    // read item.isCancelled
                    itemIsCancelled = item.isCancelled();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, itemAmount);
            com.tellenix.util.DatabindersKt.setImageResource(this.icon, itemIcon);
            // The cancelled flag is passed as read, so a null item gives false here.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView5, itemIsCancelled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtext, itemSubtext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // Only invalidateAll sets 0x2, so the listener is attached once; setItem alone never
        // touches it.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback27);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.privolor.business.MerchantNewHistoryItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A click on a row with no item bound does nothing; otherwise onItemClick runs on the
        // current item. sourceId is not checked, since this binding has one listener.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
