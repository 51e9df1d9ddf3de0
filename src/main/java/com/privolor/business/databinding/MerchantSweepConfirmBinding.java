/*
 * Holds the views of a confirm-sweep layout as final fields, along with two bindable variables, a
 * BottomSheetController and a MerchantSweepViewModel, that a subclass fills in and binds. The
 * constructor only stores the views it is given.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.util.BottomSheetController;
import com.privolor.business.MerchantSweepViewModel;

public abstract class MerchantSweepConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView labelAmount;
    @NonNull
    public final TextView labelTo;
    @NonNull
    public final ConstraintLayout recipient;
    @NonNull
    public final TextView recipientDetail;
    @NonNull
    public final ImageView recipientFlag;
    @NonNull
    public final TextView recipientName;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected BottomSheetController mController;
    @Bindable
    protected MerchantSweepViewModel mViewmodel;

    /**
     * _localFieldCount goes to super as the number of observed fields the subclass will register,
     * and the views arrive already found and are stored as they are.
     */
    protected MerchantSweepConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, AppCompatImageView closeButton, TextView labelAmount, TextView labelTo, ConstraintLayout recipient, TextView recipientDetail, ImageView recipientFlag, TextView recipientName, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.closeButton = closeButton;
        this.labelAmount = labelAmount;
        this.labelTo = labelTo;
        this.recipient = recipient;
        this.recipientDetail = recipientDetail;
        this.recipientFlag = recipientFlag;
        this.recipientName = recipientName;
        this.title = title;
    }

}
