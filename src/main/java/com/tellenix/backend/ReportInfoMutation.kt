/*
 * Wraps one GraphQL mutation that sends a ClientInfo input to reportClientInfo and reads back its
 * __typename and succeeded fields. Outgoing requests are composed from QUERY_DOCUMENT, the
 * operation id and the variables object that captures info. Incoming JSON goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * ReportClientInfo.invoke. The marshallers write the same fields back, and readers and writers
 * both address fields by index into each RESPONSE_FIELDS array, so that array's order must match
 * those indices. Equality and hashing depend only on info.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.tellenix.backend.type.ClientInfo
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ReportInfoMutation(val info: ClientInfo) :
            Mutation<ReportInfoMutation.Data, ReportInfoMutation.Data, Operation.Variables> {

    override fun operationId(): String =
            "680a29858f9a1d159c7c7e919ec32e713d8638283bf7f9f8ce795a31b8f5ddb2"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object built when the instance is created, not a new one per
     * call.
     */
    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // All field reading is delegated to the Data companion, so response shape changes
                // belong there.
                return Data.invoke(responseReader)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    /**
     * Only info is compared, because the variables and therefore the request body are derived from
     * it alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportInfoMutation) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = "ReportInfoMutation(info=$info)"
    data class Data(
        val reportClientInfo: ReportClientInfo?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
                  writer.writeObject(
                      RESPONSE_FIELDS[0],
                      reportClientInfo?.marshaller()
                  )
                }


        companion object {
            /**
             * The arguments map records that the clientInfo argument is bound to the variable
             * info; the true flag marks the field as nullable, matching the nullable
             * reportClientInfo.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "reportClientInfo",
                    "reportClientInfo",
                    mapOf<String, Any>(
                        "clientInfo" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "info"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject yields null when the response field is null, and the lambda runs only
                // for a present object.
                val reportClientInfo = reader.readObject<ReportClientInfo>(RESPONSE_FIELDS[0]) {
                    reader ->
                    ReportClientInfo.invoke(reader)
                }

                return Data(
                        reportClientInfo = reportClientInfo
                )
            }
        }
    }

    data class ReportClientInfo(
        val __typename: String,
        val succeeded: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes in the same index order the companion reads, so the two arrays must stay
            // aligned.
            writer.writeBoolean(RESPONSE_FIELDS[1], succeeded)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("succeeded", "succeeded", null, false, null)
            )

            /**
             * The !! operators throw NullPointerException if either field is missing or null,
             * since both are declared non-nullable.
             */
            operator fun invoke(reader: ResponseReader): ReportClientInfo = reader.run {
                ReportClientInfo(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        succeeded = readBoolean(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Built once per instance and closes over info; valueMap returns a new mutable map on each
     * call.
     */
    @Transient
    private val variables: Operation.Variables =
            object : Operation.Variables() {
                override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>("info" to info)

                override fun marshaller(): InputFieldMarshaller =
                    InputFieldMarshaller.invoke { writer ->
                      writer.writeObject("info", info.marshaller())
                    }
            }

    companion object {
        private val OPERATION_NAME: OperationName =
                object : OperationName {
                    override fun name(): String = "ReportInfoMutation"
                }

        /**
         * Minified once when the class loads; the escaped dollar signs stop Kotlin string
         * interpolation so the GraphQL variable $info reaches the document literally.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation ReportInfoMutation(\$info: ClientInfo!) {\n  reportClientInfo(clientInfo: \$info) {\n    __typename\n    succeeded\n  }\n}"
        )
    }
}
