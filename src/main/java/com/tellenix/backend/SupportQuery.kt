/*
 * Describes one GraphQL query that fetches a support phone number and whether it is free,
 * optionally for a given country. The instance supplies its variables, document and identifier for
 * request composition. The parse overloads all end in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, which in turn reads Support. Each RESPONSE_FIELDS array is
 * indexed by position, so readers and marshallers must use the same order.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashCode come only from countryIso2; the variables field is
 * outside the constructor and plays no part in them.
 */
data class SupportQuery(val countryIso2: Input<String> = Input.absent()) : Query<SupportQuery.Data, SupportQuery.Data, Operation.Variables> {

    /**
     * Transient keeps the anonymous variables object out of Java serialization; it reads
     * countryIso2 live, so it holds no state of its own.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only a defined input is sent: SupportQuery() yields an empty map, so the countryIso2
            // argument is left out rather than sent as null.
            if (countryIso2.defined) {
                result["countryIso2"] = countryIso2.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                    if (countryIso2.defined) {
                        writer.writeString("countryIso2", countryIso2.value)
                    }
                }
    }

    /**
     * Fixed identifier, the same for every instance whatever its variables.
     */
    override fun operationId(): String = "64be494bb27faac9eb46b83244fb6097c11b5074645390e9c37a9557007073cd"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Operation data and wrapped data are the same type here, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper() = ResponseFieldMapper { responseReader -> Data(responseReader) }

    class Data(val support: Support) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], support.marshaller())
            }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // support is declared non-optional, so a missing or null object fails here with a
                // NullPointerException instead of producing Data.
                return Data(support = reader.readObject<Support>(RESPONSE_FIELDS[0]) { reader ->
                        Support(reader)
                    }!!)
            }

            /**
             * The arguments map binds the field's countryIso2 argument to the operation variable
             * of the same name, and false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("support", "support", mapOf("countryIso2" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "countryIso2")), false, null)
                )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (support != other.support) return false
            return true
        }

        override fun hashCode(): Int {
            return support.hashCode()
        }

        override fun toString(): String {
            return "Data(support=$support)"
        }
    }

    class Support(val __typename: String, val supportNumber: String, val supportNumberIsFree: Boolean) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], supportNumber)
                writer.writeBoolean(RESPONSE_FIELDS[2], supportNumberIsFree)
            }

        companion object {
            operator fun invoke(reader: ResponseReader): Support {
                // Each !! enforces the non-optional declarations below; a missing field throws
                // while reading.
                return Support(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        supportNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                        supportNumberIsFree = reader.readBoolean(RESPONSE_FIELDS[2])!!)
            }

            /**
             * Indexes 0 to 2 must match the order used in marshaller and invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("supportNumber", "supportNumber", null, false, null),
                    ResponseField.forBoolean("supportNumberIsFree", "supportNumberIsFree", null, false, null)
                )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Support) return false
            if (__typename != other.__typename) return false
            if (supportNumber != other.supportNumber) return false
            if (supportNumberIsFree != other.supportNumberIsFree) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + supportNumber.hashCode()
            // The Boolean adds 1 or 0, so two Supports that differ only in supportNumberIsFree get
            // hashes one apart.
            result = 31 * result + if (supportNumberIsFree) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Support(__typename=$__typename, supportNumber=$supportNumber, supportNumberIsFree=$supportNumberIsFree)"
        }
    }

    companion object {
        /**
         * ${'$'} puts a literal dollar into the raw string, trimMargin strips the leading bars,
         * and minify compacts the whitespace before the text is stored once for all instances.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SupportQuery(${'$'}countryIso2: String) {
          |  support(countryIso2: ${'$'}countryIso2) {
          |    __typename
          |    supportNumber
          |    supportNumberIsFree
          |  }
          |}
          """.trimMargin()
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SupportQuery"
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer and delegates to the source overload, so both inputs
     * share one parsing path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to no automatic persisting and includes the query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME
}
