/*
 * Declares the views and the viewmodel slot for the business account application content. The
 * views are a registration id input inside a licence input layout, instruction and header text,
 * and a next button. Implementations must supply setViewmodel, which the parent screen's binding
 * calls to share its viewmodel with this content.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tellenix.shared.ApplyForBusinessAccountViewModel;

public abstract class ApplyForBusinessAccountContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText businessRegistrationId;

    @NonNull
    public final android.widget.TextView instructions;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout licenceInput;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final android.widget.TextView raiseLimitsHeader;

    @Bindable
    protected ApplyForBusinessAccountViewModel mViewmodel;

    /**
     * The views arrive already cast by the implementation's constructor and are kept as public
     * final fields for direct access.
     */
    protected ApplyForBusinessAccountContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText businessRegistrationId
        , android.widget.TextView instructions
        , com.google.android.material.textfield.TextInputLayout licenceInput
        , android.widget.Button nextButton
        , android.widget.TextView raiseLimitsHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessRegistrationId = businessRegistrationId;
        this.instructions = instructions;
        this.licenceInput = licenceInput;
        this.nextButton = nextButton;
        this.raiseLimitsHeader = raiseLimitsHeader;
    }
    /**
     * Implementations store the viewmodel, which may be null, and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable ApplyForBusinessAccountViewModel viewmodel);

}
