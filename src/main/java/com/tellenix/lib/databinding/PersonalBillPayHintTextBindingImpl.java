/*
 * Keeps one TextView's text and text colour in step with a PayBillHintModel's text and color
 * LiveData. setItem and invalidateAll set bits in mDirtyFlags and ask for a rebind, and a change
 * in either observed LiveData sets its own bit through onFieldChange. executeBindings takes and
 * clears the bits, re-registers the LiveData it reads, and writes only the attributes whose bits
 * are set: text for 0x1, 0x4 or 0x8, colour for 0x2, 0x4 or 0x8.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Binds the hint TextView to item.text and item.color, both observed LiveData.
 */
public class PersonalBillPayHintTextBindingImpl extends PersonalBillPayHintTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public PersonalBillPayHintTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the single view, the root TextView, into bindings[0]; with no includes and no
        // id map there is nothing else to find.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PersonalBillPayHintTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is item.text, 1 is item.color.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag the layout used to mark the view for binding.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes executeBindings refresh both text and
                // colour, because it lies in both masks 0xd and 0xe.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.tellenix.shared.PayBillHintModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellenix.shared.PayBillHintModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is inside both masks, so a new item re-reads and re-registers text and colour
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for text, 1 for colour.
                return onChangeItemText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(androidx.lifecycle.LiveData<java.lang.String> ItemText, int fieldId) {
        // Only a whole-value change marks the text dirty; returning true reports it so a rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemColor(androidx.lifecycle.LiveData<java.lang.Integer> ItemColor, int fieldId) {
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
            // Taken and cleared under the same lock the setters use, so a flag set while binding
            // runs stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.shared.PayBillHintModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemText = null;
        java.lang.String itemTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemColor = null;
        java.lang.Integer itemColorGetValue = null;
        // Stays 0 when the item or its colour value is null; safeUnbox also turns a null Integer
        // into 0, an ARGB colour that is fully transparent.
        int androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.text
                        itemText = item.getText();
                    }
                    // Runs even when itemText is null, so the observer on the previous item's text
                    // LiveData is dropped.
                    updateLiveDataRegistration(0, itemText);


                    if (itemText != null) {
                        // read item.text.getValue()
                        itemTextGetValue = itemText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.color
                        itemColor = item.getColor();
                    }
                    updateLiveDataRegistration(1, itemColor);


                    if (itemColor != null) {
                        // read item.color.getValue()
                        itemColorGetValue = itemColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.color.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemColorGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.text
        flag 1 (0x2L): item.color
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
