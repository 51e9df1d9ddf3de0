/*
 * Wraps a fragment so it is written under a nullable object field named "__FQ." plus the
 * fragment's cache key, with the fragment's own marshaller filling that field.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class FragmentQueryFragment(val fragment: GraphqlFragment) : GraphqlFragment {
    val cacheName = "__FQ.${fragment.getCacheKey().key()}"
    val itField = ResponseField.forObject(cacheName, cacheName, null, true, emptyList())

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(itField, fragment.marshaller())
    }
}
