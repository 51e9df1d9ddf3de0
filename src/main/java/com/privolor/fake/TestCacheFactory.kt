package com.privolor.fake

import com.apollographql.apollo.cache.normalized.NormalizedCache
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter

/**
 * Cache factory for tests that hands out the cache chain built by [subCacheFactory].
 */
class TestCacheFactory(private val subCacheFactory: NormalizedCacheFactory<*>): NormalizedCacheFactory<NormalizedCache>() {
    /**
     * Returns the whole chain from the wrapped factory, not only its first cache.
     */
    override fun create(recordFieldAdapter: RecordFieldJsonAdapter) = subCacheFactory.createChain(recordFieldAdapter)
}
