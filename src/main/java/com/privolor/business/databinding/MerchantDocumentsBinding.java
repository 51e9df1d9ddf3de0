/*
 * Abstract binding for the merchant documents screen. It holds the document list, its scroll
 * container, a no-documents text view and the toolbar. It also holds two variables, a RecyclerView
 * adapter and a MerchantDocumentsViewModel. Subclasses implement both setters, while the getters
 * return the stored fields, which stay null until set.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.privolor.business.MerchantDocumentsViewModel;

@SuppressWarnings("unchecked")
public abstract class MerchantDocumentsBinding extends ViewDataBinding {
    public final SimpleRecyclerView documentsList;
    public final ScrollView documentsScroll;
    public final TextView noDocuments;
    public final Toolbar toolbar;
    protected RecyclerView.Adapter mAdapter;
    protected MerchantDocumentsViewModel mViewModel;

    /**
     * The views are stored as given; the caller chooses which mapped view fills each field.
     */
    protected MerchantDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleRecyclerView documentsList
        , ScrollView documentsScroll
        , TextView noDocuments
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentsList = documentsList;
        this.documentsScroll = documentsScroll;
        this.noDocuments = noDocuments;
        this.toolbar = toolbar;
    }
    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(MerchantDocumentsViewModel viewModel);

    public MerchantDocumentsViewModel getViewModel() {
        return mViewModel;
    }
}
