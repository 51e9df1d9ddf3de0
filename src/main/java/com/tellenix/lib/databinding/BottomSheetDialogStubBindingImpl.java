/*
 * Binding for a one-view stub layout that has nothing to display. Its only variable, the
 * controller, is stored and never read by any binding pass. The dirty-flag methods still follow
 * the usual protocol, so the pending state clears after one pass.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.util.BottomSheetController;

public class BottomSheetDialogStubBindingImpl extends BottomSheetDialogStubBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View mboundView0;

    public BottomSheetDialogStubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only the root view is collected, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The pending bit is set even with nothing to bind, so hasPendingBindings reports
                // true until the first pass clears it.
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
        if (BR.controller == variableId) {
            setController((BottomSheetController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter sets no dirty bit and requests no rebind, because no view reads the controller.
     */
    public void setController(BottomSheetController controller) {
        this.mController = controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
