/*
 * Abstract binding for one row of a merchant document list. It holds the name, description and
 * icon views and the MerchantDocumentItem shown in that row, which the subclass uses to fill those
 * views and to handle row clicks.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantDocumentsViewModel;

@SuppressWarnings("unchecked")
public abstract class MerchantDocumentItemBinding extends ViewDataBinding {
    public final TextView description;
    public final TextView documentName;
    public final ImageView icon;
    protected MerchantDocumentsViewModel.MerchantDocumentItem mItem;

    protected MerchantDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , TextView documentName
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.documentName = documentName;
        this.icon = icon;
    }
}
