/*
 * Binds a BillPayFavoriteTextFieldViewModel to a name, a value and a click listener on the row.
 * setItem sets bit 0x1 and invalidateAll bit 0x2, and executeBindings uses one mask, 0x3, for
 * every view, so each pass rebinds all three. Unlike a callback that reads the item at tap time,
 * the click listener here holds the item itself, so it has to be re-set whenever the item changes.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Binds the favorite field's name and value, and routes taps on the row to item.selectFavorite.
 */
public class PersonalBillFavoriteTextFieldBindingImpl extends PersonalBillFavoriteTextFieldBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mItemSelectFavoriteAndroidViewViewOnClickListener;

    public PersonalBillFavoriteTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the name text, 2 the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalBillFavoriteTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any set bit falls in the 0x3 mask, so this forces the same full pass that a new
                // item does.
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
        if (BR.item == variableId) {
            setItem((com.tellenix.shared.BillPayFavoriteTextFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellenix.shared.BillPayFavoriteTextFieldViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item bit; executeBindings then rebinds the texts and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taken and cleared under the lock so that a change made during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.tellenix.shared.BillPayFavoriteTextFieldViewModel item = mItem;
        java.lang.String itemDisplayName = null;
        java.lang.String itemDisplayValue = null;
        com.tellenix.lib.databinding.PersonalBillFavoriteTextFieldBindingImpl.OnClickListenerImpl itemSelectFavoriteAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is made once and reused; setValue points it at the current
                // item.
                if (item != null) {
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.displayValue
                    itemDisplayValue = item.getDisplayValue();
                    // read item::selectFavorite
                    itemSelectFavoriteAndroidViewViewOnClickListener = (mItemSelectFavoriteAndroidViewViewOnClickListener == null) ? (mItemSelectFavoriteAndroidViewViewOnClickListener = new com.tellenix.lib.databinding.PersonalBillFavoriteTextFieldBindingImpl.OnClickListenerImpl()) : mItemSelectFavoriteAndroidViewViewOnClickListener;
                }itemSelectFavoriteAndroidViewViewOnClickListener = ((itemSelectFavoriteAndroidViewViewOnClickListener == null) ? null : itemSelectFavoriteAndroidViewViewOnClickListener.setValue(item));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem(null) leaves the listener null here, so the row's click listener is
            // removed and taps do nothing.
            this.mboundView0.setOnClickListener(itemSelectFavoriteAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplayValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item whose selectFavorite runs on a tap; replaced on each bind pass.
         */
        private com.tellenix.shared.BillPayFavoriteTextFieldViewModel value;
        public OnClickListenerImpl setValue(com.tellenix.shared.BillPayFavoriteTextFieldViewModel value) {
            this.value = value;
            // Returning null for a null item lets the caller hand the result straight to
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on; only attached while value is non-null.
            this.value.selectFavorite(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
