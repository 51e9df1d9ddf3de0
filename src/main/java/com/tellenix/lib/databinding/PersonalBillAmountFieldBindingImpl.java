package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.lib.BR;
import com.tellenix.shared.BillPayAmountFieldViewModel;

/**
 * Binds a BillPayAmountFieldViewModel to the hint and error of a TextInputLayout and to the text
 * of its edit field; each typed change goes to item.editAmount. mDirtyFlags bits are listed in the
 * flag mapping at the end of the class.
 */
public class PersonalBillAmountFieldBindingImpl extends PersonalBillAmountFieldBinding implements com.tellenix.lib.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextInputEditText mboundView2;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;

    public PersonalBillAmountFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root ConstraintLayout, 1 the TextInputLayout and 2 its edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalBillAmountFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 amountText, 1 displayError.
        super(bindingComponent, root, 2
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.billAmountFieldLayout.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.personalBillAmountField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so this alone forces a full pass.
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
        if (BR.item == variableId) {
            setItem((BillPayAmountFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BillPayAmountFieldViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAmountText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeItemDisplayError((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAmountText(LiveData<String> ItemAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDisplayError(LiveData<String> ItemDisplayError, int fieldId) {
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
        java.lang.String itemDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.String> itemAmountText = null;
        java.lang.String itemAmountTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemDisplayError = null;
        java.lang.String itemDisplayErrorGetValue = null;
        com.tellenix.shared.BillPayAmountFieldViewModel item = mItem;
        int itemViewId = 0;

        // 0xc = a new item (0x4) or a full pass (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            if (item != null) {
                // read item.displayName
                itemDisplayName = item.getDisplayName();
                // read item.viewId
                itemViewId = item.getViewId();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                // read item.amountText
                itemAmountText = item.getAmountText();
            }
            // Runs with a null item too, so the observer of an earlier item is dropped.
            updateLiveDataRegistration(0, itemAmountText);
            if (itemAmountText != null) {
                itemAmountTextGetValue = itemAmountText.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (item != null) {
                // read item.displayError
                itemDisplayError = item.getDisplayError();
            }
            updateLiveDataRegistration(1, itemDisplayError);
            if (itemDisplayError != null) {
                itemDisplayErrorGetValue = itemDisplayError.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.billAmountFieldLayout.setHint(itemDisplayName);
            // The view id lets the focus tracker tell this field apart from the others.
            com.tellenix.util.DatabindersKt.setViewId(this.mboundView2, itemViewId);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.billAmountFieldLayout.setError(itemDisplayErrorGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the view alone when the text is unchanged, so an edit echoed back
            // through amountText keeps the cursor where it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAmountTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 is final, so the watcher is attached once, on the full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // item
        com.tellenix.shared.BillPayAmountFieldViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no item, typing changes nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.editAmount(callbackArg_0.toString());
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.amountText
        flag 1 (0x2L): item.displayError
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
