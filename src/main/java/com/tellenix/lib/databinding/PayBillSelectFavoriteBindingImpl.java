/*
 * Pushes the favorites adapter into the list and nothing else. setFavoritesAdapter marks a dirty
 * bit and schedules a rebind, and executeBindings sets the adapter when that bit or the
 * full-rebind bit is set. A vm that is stored shows at once through getVm, while no view changes.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Sets favoritesAdapter on the favorites list. vm is held for the activity; no view reads it.
 */
public class PayBillSelectFavoriteBindingImpl extends PayBillSelectFavoriteBinding  {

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

    public PayBillSelectFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the favorites list, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PayBillSelectFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no LiveData or observable is watched, so onFieldChange has nothing
        // to route.
        super(bindingComponent, root, 0
            , (com.tellenix.components.SimpleRecyclerView) bindings[1]
            );
        this.favoriteList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and, together with 0x1, makes up the 0x3 mask, so the
                // first pass sets the adapter even if none was ever given.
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
        if (BR.vm == variableId) {
            setVm((com.tellenix.shared.paybill.SelectFavoriteViewModel) variable);
        }
        else if (BR.favoritesAdapter == variableId) {
            setFavoritesAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No expression reads vm, so setting it marks nothing dirty.
     */
    @Override
    public void setVm(@Nullable com.tellenix.shared.paybill.SelectFavoriteViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Unlike setVm, this marks 0x1, notifies listeners of BR.favoritesAdapter and requests a
     * rebind.
     */
    @Override
    public void setFavoritesAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter FavoritesAdapter) {
        this.mFavoritesAdapter = FavoritesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.favoritesAdapter);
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
        // Read outside the lock. A setter that runs between the flag snapshot and this read sets
        // the bit again, so its value is applied on the next pass at the latest.
        androidx.recyclerview.widget.RecyclerView.Adapter favoritesAdapter = mFavoritesAdapter;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter is passed through as it is, leaving the list with no adapter. For
            // example, setFavoritesAdapter(null) gives flags 0x1, 0x1 & 0x3 is 1, and
            // setAdapter(null) runs.
            this.favoriteList.setAdapter(favoritesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoritesAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
