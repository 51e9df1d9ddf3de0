/*
 * Binds the contract review form to a ContractReviewViewModel in both directions. Text typed into
 * the name, birth date, national ID and address fields is forwarded through OnTextChanged
 * callbacks to the matching edit method. Toolbar and next button clicks call cancel and next. The
 * view model's canSubmit LiveData enables or disables the next button. setViewModel and canSubmit
 * changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those
 * bits, attaching watchers and listeners only on a full rebind and refreshing the button state on
 * every pass.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

public class ContractReviewBindingImpl extends ContractReviewBinding implements com.privolor.business.generated.callback.OnClickListener.Listener, com.privolor.business.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four labels carry no bindings, so mapBindings finds them by id at slots 7 to 10; the
     * other slots come from layout tags that the constructor clears, which is why the labels get
     * no setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lbl_name, 7);
        sViewsWithIds.put(R.id.lbl_birth_date, 8);
        sViewsWithIds.put(R.id.lbl_national_id, 9);
        sViewsWithIds.put(R.id.lbl_address, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback45;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback46;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback44;

    public ContractReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 to 10: root, toolbar, name, birth date, national ID and address fields, next
        // button, then the name, birth date, national ID and address labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContractReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData slot 0 that executeBindings
        // registers for canSubmit.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantNextButton.setTag(null);
        this.toolbar.setTag(null);
        this.txtAddress.setTag(null);
        this.txtBirthDate.setTag(null);
        this.txtName.setTag(null);
        this.txtNationalId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.privolor.business.generated.callback.OnClickListener(this, 6);
        // Each callback's number is the sourceId its handler switches on: 1 toolbar, 6 next
        // button, and for text changes 2 name, 3 birth date, 4 national ID, 5 address; a number
        // with no matching case reaches no view model method.
        mCallback45 = new com.privolor.business.generated.callback.OnTextChanged(this, 4);
        mCallback43 = new com.privolor.business.generated.callback.OnTextChanged(this, 2);
        mCallback42 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.privolor.business.generated.callback.OnTextChanged(this, 5);
        mCallback44 = new com.privolor.business.generated.callback.OnTextChanged(this, 3);
        // invalidateAll replaces the all-ones starting flags with 0x4, the full-rebind bit, which
        // lies inside both masks in executeBindings, so the first pass attaches every callback and
        // sets the button state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is known here; any other id returns false and changes nothing, and an object
        // that is not a ContractReviewViewModel fails the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.privolor.business.ContractReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in mask 0x7, so the next pass fetches canSubmit from the new view model and
     * re-registers slot 0; the callbacks need no reattaching because they read mViewModel when an
     * event fires.
     */
    public void setViewModel(@Nullable com.privolor.business.ContractReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so any other localFieldId returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets bits for the
        // next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = null;
        java.lang.Boolean viewModelCanSubmitGetValue = null;
        com.privolor.business.ContractReviewViewModel viewModel = mViewModel;
        boolean viewModelCanSubmitGetValueBoolean = false;

        // Mask 0x7 covers every bit, so any dirty state re-reads canSubmit; for example after
        // setViewModel(null) both the LiveData and its value stay null, slot 0 is unregistered and
        // the boolean stays false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                updateLiveDataRegistration(0, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read ViewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                }
                // A null value, as when canSubmit holds nothing yet, leaves the boolean false
                // instead of throwing on unboxing.
                if (viewModelCanSubmitGetValue != null) {
                    // read ViewModel.canSubmit.getValue().booleanValue()
                    viewModelCanSubmitGetValueBoolean = viewModelCanSubmitGetValue.booleanValue();
                }
        }
        // Only the full-rebind bit reaches this block; each field gets a watcher with just an
        // onTextChanged handler, passing null for the before, after and inverse listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.merchantNextButton.setOnClickListener(mCallback47);
            this.toolbar.setOnClickListener(mCallback42);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback46, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtBirthDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback44, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback43, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtNationalId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback45, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With mask 0x7 this runs on every pass, so the button follows the latest canSubmit
            // and is disabled whenever it is null or false.
            this.merchantNextButton.setEnabled(viewModelCanSubmitGetValueBoolean);
        }
    }
    /**
     * Click ids: 1 from the toolbar calls cancel, 6 from the next button calls next; a null view
     * model or any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.ContractReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.cancel();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.next();
                }
                break;
            }
        }
    }
    /**
     * Each change sends the field's whole current text as a String, so typing a third character
     * into the name field passes all three characters to editName; a null view model or null text
     * sends nothing.
     */
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.ContractReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if(callbackArg != null) {
                        java.lang.String callbackArgToString1 = null;
                        // read (callbackArg).toString()
                        callbackArgToString1 = callbackArg.toString();
                        // read (callbackArg).toString().toString()
                        callbackArgToString1.toString();


                        viewModel.editName(callbackArgToString1);
                    }
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if(callbackArg != null) {
                        java.lang.String callbackArgToString1 = null;
                        // read (callbackArg).toString()
                        callbackArgToString1 = callbackArg.toString();
                        // read (callbackArg).toString().toString()
                        callbackArgToString1.toString();


                        viewModel.editBirthDate(callbackArgToString1);
                    }
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if(callbackArg != null) {
                        java.lang.String callbackArgToString1 = null;
                        // read (callbackArg).toString()
                        callbackArgToString1 = callbackArg.toString();
                        // read (callbackArg).toString().toString()
                        callbackArgToString1.toString();


                        viewModel.editNationalId(callbackArgToString1);
                    }
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if(callbackArg != null) {
                        java.lang.String callbackArgToString1 = null;
                        // read (callbackArg).toString()
                        callbackArgToString1 = callbackArg.toString();
                        // read (callbackArg).toString().toString()
                        callbackArgToString1.toString();


                        viewModel.editAddress(callbackArgToString1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1 viewModel.canSubmit, 0x2 viewModel, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
