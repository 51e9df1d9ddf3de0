/*
 * Wraps data returned by a repository together with the operation variables that produced it, from
 * which fragment handles are built.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.Operation

data class RepoResult<out T>(
    val data: T,
    private val variables: Operation.Variables,
    private val isFromCache: Boolean
) {
  fun <F : GraphqlFragment> getHandle(fragment: F) = FragmentHandle<F>(fragment.getCacheKey(), ParcelableVariables(variables.valueMap()))
}
