/*
 * Turns a FavoriteItemModel into the three texts of one favorites row and forwards a tap on the
 * row to the view model. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks they hit. The click callback reads mViewmodel and mItem when the tap happens, so neither
 * needs a rebind to take effect.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Binds a FavoriteItemModel: name, value and id. A tap on the row selects the favorite through
 * viewmodel.selectFavorite(item.id).
 */
public class PayBillSelectFavoriteItemBindingImpl extends PayBillSelectFavoriteItemBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings locates the views only by their layout tags, with no included
     * layouts or extra id lookups.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PayBillSelectFavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the casts below read them: 0 the root FrameLayout, 1 the favoriteItem
        // row, 2 and 3 the name and value texts, 4 the favoriteId text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayBillSelectFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.favoriteId.setTag(null);
        this.favoriteItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        // Called last, once every view field is assigned, so the first executeBindings pass sets
        // the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 falls in both masks of executeBindings
                // (0x5 and 0x4) and so alone forces every view to be bound.
                mDirtyFlags = 0x4L;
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
            setItem((com.tellenix.shared.paybill.FavoriteItemModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.shared.paybill.SelectFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellenix.shared.paybill.FavoriteItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 hits only the 0x5 mask, so a new item rewrites the three texts but leaves the
            // click listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Read only by the click callback, so setting it marks nothing dirty.
     */
    @Override
    public void setViewmodel(@Nullable com.tellenix.shared.paybill.SelectFavoriteViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set while the pass runs is kept
            // for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.shared.paybill.FavoriteItemModel item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemValue = null;
        java.lang.String itemId = null;

        // Example: after setItem alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the texts
        // update, while 0x1 & 0x4 below is zero.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null, so a cleared item blanks the row's
                // texts.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.id
                    itemId = item.getId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteId, itemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is attached only on a full pass.
            this.favoriteItem.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.tellenix.shared.paybill.SelectFavoriteViewModel viewmodel = mViewmodel;
        // item
        com.tellenix.shared.paybill.FavoriteItemModel item = mItem;
        // item.id
        java.lang.String itemId = null;
        boolean viewmodelJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull = false;



        // A tap does nothing unless both the view model and the item are set at that moment; the
        // id is read then, so it follows the latest setItem.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemId = item.getId();

                viewmodel.selectFavorite(itemId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
