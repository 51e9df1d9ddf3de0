/*
 * Adapts MerchantReceiptFragment parsing to Apollo's ResponseFieldMapper interface; map passes the
 * reader to the fragment's companion invoke and does no other work.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MerchantReceiptFragmentMapper : ResponseFieldMapper<MerchantReceiptFragment> {
    override fun map(responseReader: ResponseReader): MerchantReceiptFragment {
        return MerchantReceiptFragment.invoke(responseReader)
    }
}
