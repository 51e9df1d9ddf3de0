/*
 * Sends a GraphQL mutation that records agreement to a given merchant contract version, and maps
 * the reply into typed Kotlin objects through Apollo's Mutation interface. The constructor's
 * contractVersion reaches the request through the variables object, both as a map and through a
 * marshaller that writes it as an Int, matching the $contractVersion: Int! declared in the query
 * document. Request bodies come from OperationRequestBodyComposer. Responses pass through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and then the nested
 * AgreeToMerchantContract from a ResponseReader. Each nested class also has a marshaller that
 * writes its fields back in the order of its RESPONSE_FIELDS.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AgreeToMerchantContractMutation(val contractVersion: Int) : Mutation<AgreeToMerchantContractMutation.Data, AgreeToMerchantContractMutation.Data, Operation.Variables> {

    /**
     * Returns a constant, so every instance reports the same identifier whatever its
     * contractVersion.
     */
    override fun operationId(): String = "63a20e5c50ae5b33762567a04a9f4dfa2fa1b2f175f2df5f232df945b9acb64a"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Kept out of Java serialization, and not part of equals or hashCode because it is not a
     * constructor property; it only reads contractVersion when called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key must equal the variable name in the query document, or the server would see
            // no value for the required argument.
            result["contractVersion"] = contractVersion
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Uses the same name and Int type as the map above, so both views of the
                    // variables agree.
                    writer.writeInt("contractVersion", contractVersion)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds a new mapper on each call and hands the reader straight to Data's invoke factory.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Returns data unchanged, because the raw and wrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the full query text is sent
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    data class Data(val agreeToMerchantContract: AgreeToMerchantContract?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When the result object is null, null is written in place of a nested marshaller.
                writer.writeObject(Data.RESPONSE_FIELDS[0], agreeToMerchantContract?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map marks contractVersion as a Variable, to be resolved by name from
             * variables; the true flag makes the field optional, so Data may hold null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "agreeToMerchantContract",
                            "agreeToMerchantContract",
                            mapOf<String, Any>("contractVersion" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contractVersion")),
                            true,
                            null
                    )
            )

            /**
             * readObject hands a nested reader to AgreeToMerchantContract's factory for the
             * object's own fields.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        agreeToMerchantContract = reader.readObject<AgreeToMerchantContract>(RESPONSE_FIELDS[0]) { reader ->
                            AgreeToMerchantContract.invoke(reader)
                        }
                )
            }
        }
    }

    data class AgreeToMerchantContract(val __typename: String, val isOk: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The index order here must stay in step with RESPONSE_FIELDS below.
                writer.writeString(AgreeToMerchantContract.RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(AgreeToMerchantContract.RESPONSE_FIELDS[1], isOk)
            }
        }

        companion object {
            /**
             * __typename is declared non-optional (false) and isOk optional (true), which matches
             * the nullability of the constructor properties.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("isOk", "isOk", null, true, null)
            )

            /**
             * The !! throws NullPointerException if __typename is missing, while a missing isOk
             * simply becomes null.
             */
            operator fun invoke(reader: ResponseReader): AgreeToMerchantContract {
                return AgreeToMerchantContract(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isOk = reader.readBoolean(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name written in the query document.
            override fun name(): String = "AgreeToMerchantContractMutation"
        }

        /**
         * Minified once when the companion initializes; the ${'$'} form puts a literal dollar sign
         * into the Kotlin string for the GraphQL variable.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation AgreeToMerchantContractMutation(${'$'}contractVersion: Int!) {\n" +
                "  agreeToMerchantContract(contractVersion: ${'$'}contractVersion) {\n" +
                "    __typename\n" +
                "    isOk\n" +
                "  }\n" +
                "}"
        )
    }
}
