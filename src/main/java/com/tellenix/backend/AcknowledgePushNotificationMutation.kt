/*
 * Defines an Apollo GraphQL client mutation that acknowledges one push notification attempt,
 * identified by its opaque ID, and reads back whether it succeeded. The operation supplies a
 * minified query document, a fixed operation ID and one variable, and composeRequestBody turns
 * these into the request body. Parsing goes through SimpleOperationResponseParser with this
 * operation's responseFieldMapper, which builds Data, and Data builds the nested
 * AcknowledgePushNotification. The marshallers write the typed objects back out through the same
 * RESPONSE_FIELDS arrays, so field names and order must match the selection in the query document.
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
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AcknowledgePushNotificationMutation(
    val pushNotificationAttemptOpaqueId: String
) : Mutation<AcknowledgePushNotificationMutation.Data, AcknowledgePushNotificationMutation.Data, Operation.Variables> {

    
  /**
   * JVM-transient, so Java serialization skips this anonymous object; it reads the constructor
   * property pushNotificationAttemptOpaqueId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map key must match the $pushNotificationAttemptOpaqueId variable declared in
    // QUERY_DOCUMENT, or the server sees no value for it.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["pushNotificationAttemptOpaqueId"] = pushNotificationAttemptOpaqueId
      return result
    }

     // Writes the value with the ID custom scalar type, so any adapter registered for
     // CustomType.ID in the ScalarTypeAdapters decides its JSON form.
     override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
          writer.writeCustom("pushNotificationAttemptOpaqueId", CustomType.ID, pushNotificationAttemptOpaqueId)
      }
    }
  }

  /**
   * The parser calls this mapper on the response's data object; Data.invoke reads the single root
   * field from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader ->
      Data(reader)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Fixed identifier for the operation, used in place of the document text when queries are
   * persisted.
   */
  override fun operationId(): String = "1bda926a6b195797a062a2fe158f304cbb8024ffb02ce3b0ea2c16ccd6d4c389"

  /**
   * Data and the wrapped type are the same here, so the parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer so that the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true are autoPersistQueries and withQueryDocument, as the named
   * overload below shows, so the full query text is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters,
  )

    /**
     * acknowledgePushNotification is null when the server returns null for that field, because its
     * response field is declared optional.
     */
    data class Data(
        val acknowledgePushNotification: AcknowledgePushNotification?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeObject(
                field = RESPONSE_FIELDS[0],
                marshaller = acknowledgePushNotification?.marshaller()
            )
          }
        }

        
        companion object {
            /**
             * The argument map binds the field's argument to the operation variable rather than a
             * literal; the true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("acknowledgePushNotification", "acknowledgePushNotification",
        mapOf<String, Any>(
      "pushNotificationAttemptOpaqueId" to mapOf(
        "kind" to "Variable",
        "variableName" to "pushNotificationAttemptOpaqueId"
      )
    ), true, null))

            /**
             * readObject runs the lambda only for a non-null object and otherwise yields null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            AcknowledgePushNotification(reader)
                        }
                )
            }
        }
    }

        data class AcknowledgePushNotification(
            val `__typename`: String, 
            val succeeded: Boolean) {
            fun marshaller(): ResponseFieldMarshaller {
              return ResponseFieldMarshaller { writer ->
              	
                writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
                        
                writer.writeBoolean(RESPONSE_FIELDS[1], this.succeeded)
                      }
            }
            
            companion object {
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("succeeded", "succeeded", null, false, null))

                /**
                 * Both fields are declared non-null, so the !! throws NullPointerException if a
                 * response omits __typename or succeeded.
                 */
                operator fun invoke(reader: ResponseReader): AcknowledgePushNotification {
                return AcknowledgePushNotification(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
                }
            }
        }

    companion object {
        /**
         * ${'$'} puts a literal dollar sign into the raw string, and minify compacts the
         * whitespace before the text is sent or hashed.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation AcknowledgePushNotification(${'$'}pushNotificationAttemptOpaqueId:ID!) {
          |  acknowledgePushNotification(pushNotificationAttemptOpaqueId:${'$'}pushNotificationAttemptOpaqueId) {
          |    __typename
          |    succeeded
          |  }
          |}
          """.trimMargin()
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AcknowledgePushNotification"
            }
        }
    }
}
