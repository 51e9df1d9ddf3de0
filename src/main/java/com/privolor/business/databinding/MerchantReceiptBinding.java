/*
 * Declares the receipt screen's binding surface: the transaction-details list view, plus an
 * adapter and a MerchantReceiptViewModel that the concrete binding pushes into views. The getters
 * read the protected fields directly. The setters are abstract so the implementation can store the
 * value and schedule a rebind.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privolor.business.MerchantReceiptViewModel;

public abstract class MerchantReceiptBinding extends ViewDataBinding {
    protected RecyclerView.Adapter mAdapter;

    public final com.tellenix.components.SimpleRecyclerView merchantTxDetails;
    @Bindable
    protected MerchantReceiptViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the implementing class registers LiveData
     * into.
     */
    protected MerchantReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellenix.components.SimpleRecyclerView merchantTxDetails
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.merchantTxDetails = merchantTxDetails;
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setViewModel(@Nullable MerchantReceiptViewModel viewModel);

    @Nullable
    public MerchantReceiptViewModel getViewModel() {
        return mViewModel;
    }

}
