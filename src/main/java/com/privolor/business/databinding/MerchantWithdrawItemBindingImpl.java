/*
 * Binds one MerchantWithdrawItem to a row. executeBindings copies its description, sub-description
 * and icon into the views, and sets one click listener on the root layout; that listener calls
 * onClick on whatever item is bound when the click arrives. Two dirty bits drive the work: setItem
 * sets 0x1 and invalidateAll sets 0x2, and executeBindings takes and clears both under the
 * object's lock before it reads mItem. The constructor builds the listener before calling
 * invalidateAll, so the first pass can attach it.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One way to withdraw: the item's icon, description and sub-description, and a click on the row
 * that runs the item's action.
 */
public class MerchantWithdrawItemBindingImpl extends MerchantWithdrawItemBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public MerchantWithdrawItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views into an array, with no includes or id-only views to look
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MerchantWithdrawItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 3 are the description, icon and sub-description, and slot 0 is the root
        // layout. The local field count is zero because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is dropped. The 0x3 test in
                // executeBindings still rebinds the item's views.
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
        // This is the same id that setItem announces. Any other id returns false, telling the
        // caller that this layout has no such variable.
        if (12 == variableId) {
            setItem((com.privolor.business.MerchantWithdrawItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.privolor.business.MerchantWithdrawItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change here ever calls for a rebind.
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
        java.lang.String itemSubDescription = null;
        com.privolor.business.MerchantWithdrawItem item = mItem;
        java.lang.String itemDescription = null;
        int itemIcon = 0;

        // Example: after setItem alone the flags are 0x1, so the text and icon are redone, but 0x1
        // & 0x2 is 0 and the listener is left alone. After invalidateAll both blocks run. With a
        // null item the views get null text and icon 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.subDescription
                    itemSubDescription = item.getSubDescription();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            com.tellenix.util.DatabindersKt.setImageResource(this.icon, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subDescription, itemSubDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.privolor.business.MerchantWithdrawItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read when the click arrives, so a click after setItem(null) does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick();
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
