/*
 * Binds a single text row whose only behaviour is a click. The constructor builds one click
 * callback with source id 1, and the first full rebind attaches it. Each click then calls
 * _internalCallbackOnClick, which reads the item current at that moment. Nothing is observed, so
 * after that first pass executeBindings has nothing left to do.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Routes taps on the add-account row to item.addAccount(); the item is the screen's view model.
 */
public class PayBillSelectFavoriteAddCtaBindingImpl extends PayBillSelectFavoriteAddCtaBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PayBillSelectFavoriteAddCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PayBillSelectFavoriteAddCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned before invalidateAll, so the listener is in place for the rebind
        // that invalidateAll schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x2 is set here; the item bit 0x1 is never set, since
                // setItem leaves the flags alone.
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
            setItem((com.tellenix.shared.paybill.SelectFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Read only by the click callback, so setting it marks nothing dirty.
     */
    @Override
    public void setItem(@Nullable com.tellenix.shared.paybill.SelectFavoriteViewModel Item) {
        this.mItem = Item;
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per full rebind, and the same listener object is reused, so a later
            // item change takes effect without a rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tellenix.shared.paybill.SelectFavoriteViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;



        // item was copied into a local before this check. With no item set, a click does nothing,
        // and sourceId goes unused because this row has one callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.addAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
