/*
 * Fetches a country's support number from the backend, using the country's stored number whenever
 * the query fails.
 */
package com.tellenix.util

import com.apollographql.apollo.api.Input
import com.tellenix.backend.BackendError
import com.tellenix.backend.Repository
import com.tellenix.backend.SupportQuery
import kotlin.coroutines.cancellation.CancellationException

suspend fun getSupportNumber(country: Country, repository: Repository): String {
    return try {
        repository.fetch(SupportQuery(Input.optional(country.iso2))).data.support.supportNumber
    } catch (e: BackendError) {
        country.supportNumber
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation isn't swallowed by the Throwable fallback below.
        throw e
    } catch (e: Throwable) {
        country.supportNumber
    }
}
