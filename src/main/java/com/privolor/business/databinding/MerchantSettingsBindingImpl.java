/*
 * Binds the settings screen layout to a SettingsViewModel. The version text goes into appVersion,
 * four buttons are shown or hidden from Boolean LiveData values, and a phone number line shows the
 * formatted number in brackets and hides when it is empty. Six views pass taps to view model
 * methods. setViewModel, invalidateAll and the five LiveData observers each set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, reads only the values tied to them and updates only the matching views, while all
 * click listeners funnel into one dispatch method keyed by a source id.
 */
package com.privolor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privolor.business.R;

public class MerchantSettingsBindingImpl extends MerchantSettingsBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // SparseIntArrays map views with ids
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views captured by id alone, so each
        // slot in the bindings array comes from a view the layout marks for binding.
        sViewsWithIds = null;
    }
    // Views
    private final LinearLayout mboundView0;
    /**
     * mboundView1 is a Toolbar that only gets a click listener. mboundView2 to mboundView5 each
     * get a listener and a visibility bound to one LiveData, mboundView6 only gets a listener, and
     * mboundView7 shows the bracketed phone number.
     */
    private final Toolbar mboundView1;
    private final MaterialButton mboundView2;
    private final MaterialButton mboundView3;
    private final MaterialButton mboundView4;
    private final MaterialButton mboundView5;
    private final MaterialButton mboundView6;
    private final TextView mboundView7;
    /**
     * Listener source ids run from mCallback29 as 1 up to mCallback34 as 6, and the id decides
     * which view model method _internalCallbackOnClick calls. executeBindings attaches them to
     * mboundView1 through mboundView6 in that order.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    // Data
    private long mDirtyFlags = -1L;

    public MerchantSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, mboundView1 to mboundView7 at 1 to 7, and appVersion at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MerchantSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields this binding can observe, local ids 0 to 4,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tag on each captured view, including appVersion, which the base class
        // already holds.
        this.appVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.privolor.business.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.privolor.business.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.privolor.business.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        // Every flag starts set, so the first pass attaches all listeners and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 outright because that bit is in every mask executeBindings tests
                // (0x7f, 0x61, 0x60, 0x62, 0x64, 0x68, 0x70 and 0x40), so it alone refreshes
                // everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set; executeBindings zeroes the flags when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20, the one setViewModel notifies, is accepted; other ids return false
        // and change nothing.
        if (20 == variableId) {
            setViewModel((com.privolor.business.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privolor.business.SettingsViewModel ViewModel) {
        // Bit 0x20 is in every data mask, so a new view model re-reads all five LiveData values
        // and the version text, and moves each LiveData registration to the new view model's
        // objects. Listeners are not re-attached, since they look up mViewModel on each tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 displayPrintBusinessQR, 1
        // formattedPhoneNumber, 2 displayWithdraw, 3 displayEsignDocuments and 4 displayDocuments.
        // A local id outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayPrintBusinessQR((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormattedPhoneNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayWithdraw((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayEsignDocuments((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayDocuments((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPrintBusinessQR(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayPrintBusinessQR, int fieldId) {
        // Each of these handlers sets only its own bit, and only for field id 0, the id a LiveData
        // change is reported with. Returning true asks for a rebind; false leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelFormattedPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayWithdraw(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayWithdraw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEsignDocuments(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayEsignDocuments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDocuments(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayDocuments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so a notification arriving during this pass sets
            // new bits for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.privolor.business.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentVersionText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayEsignDocuments = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayPrintBusinessQR = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedPhoneNumber = null;
        boolean viewModelDisplayEsignDocumentsGetValue = false;
        boolean viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber = false;
        java.lang.String viewModelFormattedPhoneNumberGetValue = null;
        boolean viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayDocuments = null;
        boolean viewModelDisplayWithdrawGetValue = false;
        boolean viewModelDisplayDocumentsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayWithdraw = null;
        java.lang.String viewModelFormattedPhoneNumberJavaLangStringFormatBracketsViewModelFormattedPhoneNumberGetValue = null;
        boolean viewModelDisplayPrintBusinessQRGetValue = false;

        // The outer test skips all reads when no bit is set. Each inner test pairs one LiveData
        // bit with 0x20 (view model) and 0x40 (invalidate all); for example, 0x64 is 0x40 | 0x20 |
        // 0x4 for displayWithdraw.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: with only displayWithdraw changed, dirtyFlags is 0x4. The 0x61, 0x60, 0x62,
            // 0x68 and 0x70 tests all fail, so only displayWithdraw is re-read and only
            // mboundView3's visibility is updated below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayPrintBusinessQR
                        viewModelDisplayPrintBusinessQR = viewModel.getDisplayPrintBusinessQR();
                    }
                    // Registering each pass keeps the observer on the LiveData the current view
                    // model returns. Passing null when there is no view model leaves that local
                    // field unobserved.
                    updateLiveDataRegistration(0, viewModelDisplayPrintBusinessQR);


                    if (viewModelDisplayPrintBusinessQR != null) {
                        // read viewModel.displayPrintBusinessQR.getValue()
                        viewModelDisplayPrintBusinessQRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayPrintBusinessQR.getValue());
                    }
            }
            // The version text is a plain value, not LiveData. It is refreshed only when the view
            // model changes or everything is invalidated (0x60), never by a LiveData notification.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentVersionText
                        viewModelCurrentVersionText = viewModel.getCurrentVersionText();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedPhoneNumber
                        viewModelFormattedPhoneNumber = viewModel.getFormattedPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelFormattedPhoneNumber);


                    if (viewModelFormattedPhoneNumber != null) {
                        // read viewModel.formattedPhoneNumber.getValue()
                        viewModelFormattedPhoneNumberGetValue = viewModelFormattedPhoneNumber.getValue();
                    }

                    // The bracket text is formatted with the in_brackets string from mboundView7's
                    // resources, using whatever value was read. That value is null when the view
                    // model, the LiveData or its value is missing.
                    viewModelFormattedPhoneNumberJavaLangStringFormatBracketsViewModelFormattedPhoneNumberGetValue = this.mboundView7.getResources().getString(R.string.in_brackets, viewModelFormattedPhoneNumberGetValue);

                    // read viewModel.formattedPhoneNumber.getValue().isEmpty(), a missing value counts as not empty
                    viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber = (viewModelFormattedPhoneNumberGetValue != null) ? viewModelFormattedPhoneNumberGetValue.isEmpty() : false;
                    // read !viewModel.formattedPhoneNumber.getValue().isEmpty()
                    viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber1 = !viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayWithdraw
                        viewModelDisplayWithdraw = viewModel.getDisplayWithdraw();
                    }
                    updateLiveDataRegistration(2, viewModelDisplayWithdraw);


                    if (viewModelDisplayWithdraw != null) {
                        // read viewModel.displayWithdraw.getValue()
                        viewModelDisplayWithdrawGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayWithdraw.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEsignDocuments
                        viewModelDisplayEsignDocuments = viewModel.getDisplayEsignDocuments();
                    }
                    updateLiveDataRegistration(3, viewModelDisplayEsignDocuments);


                    if (viewModelDisplayEsignDocuments != null) {
                        // read viewModel.displayEsignDocuments.getValue()
                        viewModelDisplayEsignDocumentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEsignDocuments.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayDocuments
                        viewModelDisplayDocuments = viewModel.getDisplayDocuments();
                    }
                    updateLiveDataRegistration(4, viewModelDisplayDocuments);


                    if (viewModelDisplayDocuments != null) {
                        // read viewModel.displayDocuments.getValue()
                        viewModelDisplayDocumentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayDocuments.getValue());
                    }
            }
        }
        // Each update below uses the same mask as the read above it, so a view is only touched
        // when its value was actually read in this pass. Otherwise the view would be set from the
        // default null or false.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, viewModelCurrentVersionText);
        }
        // Listeners are attached only when bit 0x40 is set, as on the first pass, since they do
        // not depend on data.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback29);
            this.mboundView2.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback31);
            this.mboundView4.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
            this.mboundView6.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView2 follows displayPrintBusinessQR, mboundView3 displayWithdraw, mboundView4
            // displayEsignDocuments and mboundView5 displayDocuments. These match the views whose
            // taps go to the print, withdraw, sign-contract and documents handlers.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView2, viewModelDisplayPrintBusinessQRGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView3, viewModelDisplayWithdrawGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView4, viewModelDisplayEsignDocumentsGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView5, viewModelDisplayDocumentsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Text and visibility of mboundView7 change together under the same 0x62 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFormattedPhoneNumberJavaLangStringFormatBracketsViewModelFormattedPhoneNumberGetValue);
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView7, viewModelFormattedPhoneNumberJavaLangStringIsEmptyViewModelFormattedPhoneNumber1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 onReturnClicked (toolbar), 2 onPrintBusinessQRClicked, 3
        // onWithdrawClicked, 4 onSignContractClicked, 5 onDocumentsClicked, and 6 onLogoutclicked
        // (mboundView6, which has no visibility binding). Each case reads mViewModel once and
        // skips the call when it is null; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrintBusinessQRClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWithdrawClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignContractClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDocumentsClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.privolor.business.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLogoutclicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.displayPrintBusinessQR
        flag 1 (0x2L): viewModel.formattedPhoneNumber
        flag 2 (0x4L): viewModel.displayWithdraw
        flag 3 (0x8L): viewModel.displayEsignDocuments
        flag 4 (0x10L): viewModel.displayDocuments
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
