/*
 * Binds the bill header to an item view model. It observes item.iconUrl and item.billName as
 * LiveData slots 0 and 1. setItem and LiveData changes set dirty bits. executeBindings re-reads
 * only the LiveData whose bit, or the item bit, changed, then loads the logo from the URL and sets
 * the title text.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

public class PayBillDialogHeaderBindingImpl extends PayBillDialogHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone. The three tagged views fill slots 0
        // to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PayBillDialogHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PayBillDialogHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for iconUrl and 1 for billName.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.billInfoHeader.setTag(null);
        this.billLogo.setTag(null);
        this.payBillDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is present in every mask.
                mDirtyFlags = 0x8L;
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
        // An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellenix.shared.PayBillDialogViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.tellenix.shared.PayBillDialogViewModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new item refreshes the logo and the title and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemBillName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconUrl(androidx.lifecycle.LiveData<java.lang.String> ItemIconUrl, int fieldId) {
        // Only BR._all, which signals a LiveData value change, marks the view dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBillName(androidx.lifecycle.LiveData<java.lang.String> ItemBillName, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.shared.PayBillDialogViewModelBase item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemBillName = null;
        java.lang.String itemIconUrlGetValue = null;
        java.lang.String itemBillNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemIconUrl = null;

        // 0xf matches any bit, so every pass with pending work enters here.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (item != null) {
                            // read item.iconUrl
                            itemIconUrl = item.getIconUrl();
                        }
                        // With a null item this registers null, which removes the observer left
                        // from an earlier item.
                        updateLiveDataRegistration(0, itemIconUrl);


                        if (itemIconUrl != null) {
                            // read item.iconUrl.getValue()
                            itemIconUrlGetValue = itemIconUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (item != null) {
                            // read item.billName
                            itemBillName = item.getBillName();
                        }
                        updateLiveDataRegistration(1, itemBillName);


                        if (itemBillName != null) {
                            // read item.billName.getValue()
                            itemBillNameGetValue = itemBillName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The URL is null when the item, its LiveData or the current value is null.
            com.tellenix.util.DatabindersKt.fetchImageFromUrl(this.billLogo, itemIconUrlGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a billName change sets 0x2. Since 0x2 & 0xd is zero the logo is not
            // reloaded, while 0x2 & 0xe is nonzero and updates the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payBillDialogTitle, itemBillNameGetValue);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.iconUrl
        flag 1 (0x2L): item.billName
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
