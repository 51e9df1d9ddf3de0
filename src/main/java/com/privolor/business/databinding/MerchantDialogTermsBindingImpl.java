/*
 * Binds the terms dialog to a MerchantDialogTerms object that has no observed fields. setViewmodel
 * stores the object, sets bit 0x1 and requests a rebind. executeBindings reads the model's logo
 * and htmlTerms ints and passes them to the setImageResource and setHtml binders. Because nothing
 * is observed, the views change only after setViewmodel or invalidateAll is called again.
 */
package com.privolor.business.databinding;

import android.view.View;

import com.privolor.business.R;

public class MerchantDialogTermsBindingImpl extends MerchantDialogTermsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_logo has only an id, so it takes slot 3.
        sViewsWithIds.put(R.id.img_logo, 3);
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public MerchantDialogTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root scroll view, 1 the image, 2 the text view, and 3 the id-only logo
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MerchantDialogTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.merchantTerms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's full-invalidate bit; mask 0x3 in executeBindings includes
                // it.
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
            // 21 is the viewmodel variable id; any other id returns false.
            if (21 == variableId) {
                setViewmodel((com.privolor.business.MerchantDialogTerms) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewmodel(com.privolor.business.MerchantDialogTerms Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
        // Both values default to 0, so with a null viewmodel each binder receives 0.
        int viewmodelHtmlTerms = 0;
        int viewmodelLogo = 0;
        com.privolor.business.MerchantDialogTerms viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.logo
                    viewmodelLogo = viewmodel.getLogo();
                    // read viewmodel.htmlTerms
                    viewmodelHtmlTerms = viewmodel.getHtmlTerms();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tellenix.util.DatabindersKt.setImageResource(this.mboundView1, viewmodelLogo);
            com.tellenix.util.DatabindersKt.setHtml(this.mboundView2, viewmodelHtmlTerms);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
