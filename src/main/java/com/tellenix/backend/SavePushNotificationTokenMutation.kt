/*
 * Builds a GraphQL mutation that sends one push-notification token string and reads back whether
 * the save succeeded. The token fills the variables object, which OperationRequestBodyComposer
 * writes into the request body alongside the minified query document.
 * SimpleOperationResponseParser calls responseFieldMapper to build Data, and Data reads the nested
 * SavePushNotificationToken object through each class's RESPONSE_FIELDS array. The marshallers
 * write the same fields back out by the same indices, so each field array and its read and write
 * positions must stay aligned.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class SavePushNotificationTokenMutation(
  val pushNotificationToken: String
) : Mutation<SavePushNotificationTokenMutation.Data, SavePushNotificationTokenMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the mutation skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $pushNotificationToken variable in QUERY_DOCUMENT and the
    // "variableName" entry in Data's RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
      "pushNotificationToken" to pushNotificationToken
    )
    
    // The query declares the variable String!, and the Kotlin property is non-null, so a string
    // value is always written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("pushNotificationToken", pushNotificationToken)
    }
  }
  
  override fun operationId(): String = "a51074a9bef5ff210033732794a4785e3740b72c9a5ac259234f037405e54381"
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }
  
  /**
   * Data serves as both the raw and the wrapped type, so wrapping returns its argument unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, since the document
   * uses no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments fill autoPersistQueries and withQueryDocument, as in the
   * three-argument overload, so the full document is sent without auto-persisting.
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
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )
  
  override fun toString(): String = "SavePushNotificationTokenMutation(pushNotificationToken=$pushNotificationToken)"
  
  /**
   * equals and hashCode depend only on the token, so two mutations with the same token compare
   * equal and hash alike.
   */
  override fun hashCode(): Int = pushNotificationToken.hashCode()
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SavePushNotificationTokenMutation) return false
    return pushNotificationToken == other.pushNotificationToken
  }
  
  class Data(
    val savePushNotificationToken: SavePushNotificationToken?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
      // Writes null when the server returned no object, which is allowed because field 0 is
      // declared optional (the true argument) in RESPONSE_FIELDS.
      it.writeObject(`$fields`[0], savePushNotificationToken?.marshaller())
    }
    
    override fun toString(): String = "Data(savePushNotificationToken=$savePushNotificationToken)"
    
    override fun hashCode(): Int = savePushNotificationToken?.hashCode() ?: 0
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return savePushNotificationToken == other.savePushNotificationToken
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>
      
      /**
       * Reads field 0 as a nested object; an absent or null object yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val savePushNotificationToken = readObject<SavePushNotificationToken>(RESPONSE_FIELDS[0]) { reader ->
          SavePushNotificationToken(reader)
        }
        Data(savePushNotificationToken)
      }
      
      init {
        // The argument map binds the server argument pushNotificationToken to the operation
        // variable of the same name instead of a literal value.
        RESPONSE_FIELDS = arrayOf(ResponseField.forObject("savePushNotificationToken",
            "savePushNotificationToken", mapOf<String, Any>(
              "pushNotificationToken" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "pushNotificationToken"
              )
            ), true, null))
      }
    }
  }
  
  class SavePushNotificationToken(
    val __typename: String,
    val succeeded: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
      it.writeString(`$fields`[0], __typename)
      it.writeBoolean(`$fields`[1], succeeded)
    }
    
    override fun toString(): String = "SavePushNotificationToken(__typename=$__typename, succeeded=$succeeded)"
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Mixes the succeeded flag in as 1 or 0, so a typename hash h gives 31h + 1 when succeeded
      // and 31h otherwise.
      result = result * 31 + (if (succeeded) 1 else 0)
      return result
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SavePushNotificationToken) return false
      if (__typename != other.__typename) return false
      if (succeeded != other.succeeded) return false
      return true
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>
      
      operator fun invoke(reader: ResponseReader): SavePushNotificationToken = reader.run {
        // Both fields are declared non-optional, and !! throws NullPointerException if the
        // response omits either one.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val succeeded = readBoolean(RESPONSE_FIELDS[1])!!
        SavePushNotificationToken(__typename, succeeded)
      }
      
      init {
        RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
            null), ResponseField.forBoolean("succeeded", "succeeded", null, false, null))
      }
    }
  }
  
  companion object {
    /**
     * Minified once, when the companion initializes; each ${'$'} produces a literal $ for the
     * GraphQL variable syntax.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation SavePushNotificationToken(${'$'}pushNotificationToken:String!) {\n  savePushNotificationToken(pushNotificationToken:${'$'}pushNotificationToken) {\n    __typename\n    succeeded\n  }\n}"
    )
    
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SavePushNotificationToken"
    }
  }
}
