/*
 * Turns a data-binding layout id and its root view into a generated binding object. The static map
 * gives each of the four layouts a case number. b checks that the root view's tag equals the
 * expected "layout/<name>_0" string and only then builds the binding. Unknown ids, missing tags
 * and wrong tags all return null. a lists three other mapper implementations, and c, which takes
 * several root views, returns null in every case.
 */
package com.privolor.components.contracts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.privolor.business.R;

import java.util.ArrayList;
import java.util.List;

import util.BuilderHelper;

import pagebindings.PdfPageItemBinding;

import q6.a_2;
import q6.h_2;

import bindings.ContractDisplayBinding;
import bindings.ContractSignatureBinding;
import bindings.ShowPdfBinding;

public class DataBinderMapperImpl
    extends a_2
{
    public static final SparseIntArray layoutIdMap;
    
    static {
        (layoutIdMap = new SparseIntArray(4)).put(R.layout.contract_display, 1);
        DataBinderMapperImpl.layoutIdMap.put(R.layout.contract_signature, 2);
        DataBinderMapperImpl.layoutIdMap.put(R.layout.pdf_page_item, 3);
        DataBinderMapperImpl.layoutIdMap.put(R.layout.show_pdf, 4);
    }
    
    @Override
    public final List a() {
        final ArrayList list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
        list.add(new com.privolor.lib.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public final h_2 b(final int layoutId, final View view) {
        // SparseIntArray returns 0 for an id it does not hold, so layouts from elsewhere fail the
        // value > 0 test and return null.
        final int value = DataBinderMapperImpl.layoutIdMap.get(layoutId);
        final Object tag;
        if (value > 0) {
            tag = view.getTag();
            if (tag == null) {
                // A view without a tag passes the message to androidx.lifecycle.h_2.o and then
                // returns null instead of building a binding.
                androidx.lifecycle.h_2.o("view must have a tag");
                return null;
            }
        }
        else {
            return null;
        }
        switch (value) {
            default: {
                return null;
            }
            case 4: {
                if ("layout/show_pdf_0".equals(tag)) {
                    return new ShowPdfBinding(view);
                }
                // The tag does not match, so a message with the received tag goes to h, and null
                // is returned.
                io.sentry.android.core.cache.a_2.h(BuilderHelper.concat(tag, "The tag for show_pdf is invalid. Received: "));
                return null;
            }
            case 3: {
                if ("layout/pdf_page_item_0".equals(tag)) {
                    // The first element of the array from h_2.n is cast to ImageView, and its tag
                    // is cleared after the binding is created.
                    final View pageImage = (ImageView) h_2.n(view, 1, null, null)[0];
                    final PdfPageItemBinding binding = new PdfPageItemBinding(null, view, 0);
                    // The steps run in this order: set dirtyFlags to -1, clear the child's tag,
                    // call u with the root, set dirtyFlags to 1 while holding the binding's lock,
                    // then call q.
                    binding.dirtyFlags = -1L;
                    pageImage.setTag(null);
                    binding.u(view);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.q();
                    return binding;
                }
                io.sentry.android.core.cache.a_2.h(BuilderHelper.concat(tag, "The tag for pdf_page_item is invalid. Received: "));
                return null;
            }
            case 2: {
                if ("layout/contract_signature_0".equals(tag)) {
                    return new ContractSignatureBinding(view);
                }
                io.sentry.android.core.cache.a_2.h(BuilderHelper.concat(tag, "The tag for contract_signature is invalid. Received: "));
                return null;
            }
            case 1: {
                if ("layout/contract_display_0".equals(tag)) {
                    return new ContractDisplayBinding(view);
                }
                io.sentry.android.core.cache.a_2.h(BuilderHelper.concat(tag, "The tag for contract_display is invalid. Received: "));
                return null;
            }
        }
    }
    
    @Override
    public final h_2 c(final int layoutId, final View[] views) {
        // Only the first view's tag is checked, and null is returned whether or not that check
        // passes.
        if (views.length != 0 && DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                androidx.lifecycle.h_2.o("view must have a tag");
                return null;
            }
        }
        return null;
    }
}
