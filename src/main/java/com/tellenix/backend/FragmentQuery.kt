/*
 * Lets a GraphQL fragment be read from the Apollo normalized cache as if it were a query result.
 * The response mapper reads a nullable "node" object whose id argument is the cache key's string,
 * maps it with the supplied fragment mapper and pairs it with this query's variables in
 * FragmentData. Network-facing members refuse to work: the query document raises CacheOnlyError,
 * while parsing, the operation id and two request-body overloads raise NotImplementedError.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.cache.normalized.CacheKey
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

class FragmentQuery<T: GraphqlFragment>(val key: CacheKey, val mapper: ResponseFieldMapper<T>, val variables: ParcelableVariables) : Query<FragmentData<T>, FragmentData<T>, Operation.Variables> {
    // Captured at construction so that errors point at the code that created the query
    private val stackTrace = Thread.currentThread().stackTrace

    private val operationName = object : OperationName {
            override fun name(): String = "WaveNodeQuery"
    }

    /**
     * Extends IOException, so code that catches I/O failures also catches this one.
     */
    class CacheOnlyError(override val message: String) : IOException(message)

    override fun responseFieldMapper(): ResponseFieldMapper<FragmentData<T>> {
        return object : ResponseFieldMapper<FragmentData<T>> {
            override fun map(responseReader: ResponseReader): FragmentData<T> {
                // Because the field carries the key as its id argument, the read targets the
                // cached node for that key; an absent node makes the !! throw NullPointerException
                // instead of returning null.
                return responseReader.readObject(ResponseField.forObject("node", "node", mapOf("id" to key.key()), true, emptyList())) {
                    return@readObject FragmentData(this@FragmentQuery.mapper.map(it), this@FragmentQuery.variables)
                }!!
            }
        }
    }

    private fun notImplemented(s: String): Nothing {
        val mapperName = mapper.javaClass.name
        val e = NotImplementedError("$s (mapper=$mapperName, id=${key.key()})")
        // Swapping in the stored trace points the error at where the query was built, not at the
        // library frame that invoked this member.
        e.stackTrace = stackTrace
        throw e
    }

    override fun queryDocument(): String = throw CacheOnlyError("Apollo is attempting a network call on a cache only FragmentQuery.")

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FragmentData<T>> = notImplemented("parse")
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FragmentData<T>> = notImplemented("parse")
    override fun parse(source: BufferedSource): Response<FragmentData<T>> = notImplemented("parse")
    override fun parse(byteString: ByteString): Response<FragmentData<T>> = notImplemented("parse")
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = notImplemented("cache only")
    override fun composeRequestBody(): ByteString = notImplemented("cache only")

    /**
     * Unlike the two overloads above, this one does not throw and hands this query to Apollo's
     * request body composer.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, withoutAutoPersistQueryInfo: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, withQueryDocument, withoutAutoPersistQueryInfo, scalarTypeAdapters)

    override fun operationId(): String = notImplemented("cache only")
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = operationName
    /**
     * Returned unchanged, since the data and the wrapped result share the FragmentData type.
     */
    override fun wrapData(data: FragmentData<T>?): FragmentData<T>? = data
}
