/*
 * Derives Apollo normalized-cache keys from an "id" value, so objects sharing an id share one
 * cache record. The value comes from a response record when storing, or from a field's resolved
 * arguments when reading. A missing, non-string or empty id yields CacheKey.NO_KEY. Every lookup
 * is logged under the "ApolloCache" tag.
 */
package com.tellenix.backend

import android.util.Log
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver

class NodeCacheKeyResolver : CacheKeyResolver() {
    private fun formatCacheKey(id: String?): CacheKey =
        if (id.isNullOrEmpty()) CacheKey.NO_KEY else CacheKey.from(id)

    override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
        val id = recordSet["id"] as? String
        val cacheKey = formatCacheKey(id)
        Log.d("ApolloCache","cache key fromFieldRecordSet($recordSet) -> $cacheKey")
        return cacheKey
    }

    override fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
        val id = field.resolveArgument("id", variables) as? String
        val cacheKey = formatCacheKey(id)
        Log.d("ApolloCache","cache key fromFieldArguments(${field.fieldName}, $variables) -> $cacheKey")
        return cacheKey
    }
}
