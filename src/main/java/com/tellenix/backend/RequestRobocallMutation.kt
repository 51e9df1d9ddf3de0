/*
 * Defines one GraphQL mutation that sends a tokenId and reads back a requestRobocall object
 * carrying a robocallId. The outer class gives Apollo the query text, operation name and
 * variables, builds request bodies and parses response bytes. Parsing goes through
 * responseFieldMapper into Data.invoke, which reads the nested object through
 * RequestRobocall.invoke. Each class's RESPONSE_FIELDS array fixes the field indexes used by both
 * its reader and its marshaller, so the two must stay in step with that array. Mutation instances
 * are compared by tokenId alone.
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
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

class RequestRobocallMutation(
  val tokenId: String
) : Mutation<RequestRobocallMutation.Data, RequestRobocallMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier from the companion object, which is the same for every tokenId.
   */
  override fun operationId(): String = operationId

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call builds a new anonymous mapper that delegates straight to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads all end here: ByteString input is wrapped in an okio Buffer,
   * and calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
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

  /**
   * Both short forms pass false for autoPersistQueries and true for withQueryDocument, so the full
   * query text goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * tokenId is the only constructor state, so equality and hashCode rest on it alone.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is RequestRobocallMutation) return false
    if(tokenId != other.tokenId) return false
    return true
  }

  override fun hashCode(): Int {
    return tokenId.hashCode()
  }

  override fun toString(): String =
      "RequestRobocallMutation(tokenId=$tokenId)"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object :InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("tokenId", tokenId)
        }
      }
    }

    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["tokenId"] = tokenId
      return result
    }
  }

  /**
   * requestRobocall is declared nullable in RESPONSE_FIELDS (the true flag), so a null result from
   * the server yields a Data whose requestRobocall is null.
   */
  class Data(
    val requestRobocall: RequestRobocall?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], requestRobocall?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false
      if(requestRobocall != other.requestRobocall) return false
      return true
    }

    override fun hashCode(): Int {
      // A null requestRobocall hashes to 0, which stays consistent with equals treating two nulls
      // as equal.
      return requestRobocall?.hashCode() ?: 0
    }

    override fun toString(): String =
        "Data(requestRobocall=$requestRobocall)"

    companion object {
      /**
       * readObject passes a reader scoped to the requestRobocall object, and
       * RequestRobocall.invoke builds the nested value from it.
       */
      operator fun invoke(reader: ResponseReader): RequestRobocallMutation.Data = reader.run {
        Data(
          requestRobocall = readObject<RequestRobocall>(RESPONSE_FIELDS[0]) {
            reader ->
            RequestRobocall.invoke(reader)
          }
        )
      }

      /**
       * The arguments map records that requestRobocall takes tokenId from the variable of the same
       * name, matching the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "requestRobocall", "requestRobocall", mapOf(
          "tokenId" to mapOf(
            "kind" to "Variable",
            "variableName" to "tokenId"
          )
        ),
          true, null
        )
      )
    }
  }

  class RequestRobocall(
    val __typename: String,
    val robocallId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // robocallId is written as the ID custom type, so it passes through the scalar type
        // adapters. The cast is needed because writeCustom takes a CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, robocallId)
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is RequestRobocall) return false
      if(__typename != other.__typename) return false
      if(robocallId != other.robocallId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Fields are combined with the usual 31 multiplier, so swapping the two values changes the
      // hash.
      result = 31 * result + robocallId.hashCode()
      return result
    }

    override fun toString(): String =
        "RequestRobocall(__typename=$__typename, robocallId=$robocallId)"

    companion object {
      operator fun invoke(reader: ResponseReader): RequestRobocallMutation.RequestRobocall {
        // Both fields are declared non-null, and the !! turns a missing value into a
        // NullPointerException. A reply lacking either field therefore fails parsing instead of
        // yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val robocallId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return RequestRobocall(
          __typename = __typename,
          robocallId = robocallId
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false,
          null
        ),
        ResponseField.forCustomType(
          "robocallId", "robocallId", null, false, CustomType.ID,
          null
        )
      )
    }
  }

  @Suppress("CanBeVal", "PropertyName", "ClassName")
  companion object {
    private val operationId: String = "00ea49aaec3191ff8c0734977634b1cdca2147da29195a3e9fc3cdcc90d7fbdd"

    /**
     * Minified once when the companion initializes. ${'$'} emits a literal dollar sign so Kotlin
     * does not read $tokenId as a template, and trimMargin removes the pipe margins before
     * minifying.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |mutation RequestRobocallMutation(${'$'}tokenId: String!) {
          |  requestRobocall(tokenId: ${'$'}tokenId) {
          |    __typename
          |    robocallId
          |  }
          |}
          """.trimMargin()
    )

    /**
     * The name matches the one declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object :OperationName {
      override fun name() = "RequestRobocallMutation"
    }
  }
}
