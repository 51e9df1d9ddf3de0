package com.tellenix.backend

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

// Wraps a fragment together with its variables as operation data
class FragmentData<F : GraphqlFragment>(val fragment: F, internal val variables: ParcelableVariables) : Operation.Data {
    /**
     * Only the fragment's fields are written, and the variables are not marshalled.
     */
    override fun marshaller(): ResponseFieldMarshaller = fragment.marshaller()
}
