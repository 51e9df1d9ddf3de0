/*
 * Abstract binding for the merchant terms dialog layout. It holds the logo image, the terms scroll
 * view and the MerchantDialogTerms variable.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantDialogTerms;

@SuppressWarnings("unchecked")
public abstract class MerchantDialogTermsBinding extends ViewDataBinding {
    public final ImageView imgLogo;
    public final ScrollView merchantTerms;
    /**
     * No getter or abstract setter exists for this field; the subclass adds setViewmodel.
     */
    protected MerchantDialogTerms mViewmodel;

    protected MerchantDialogTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgLogo
        , ScrollView merchantTerms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.merchantTerms = merchantTerms;
    }
}
