/*
 * Nests a keep-annotated sealed base that pairs an Apollo fetcher with a maximum cache age.
 */
package com.privolor.backend

import androidx.annotation.Keep
import ja.ApolloFetcher
import kotlin.time.Duration

class Repository {
    @Keep
    sealed class Fetcher (
        val apolloFetcher: ApolloFetcher,
        open val maxCacheAge: Duration
    )
}
