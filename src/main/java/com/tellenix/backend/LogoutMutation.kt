/*
 * Defines a GraphQL mutation without variables that asks the server to log out and gets back a
 * typename and a success flag. Requests carry the minified query document and operation name
 * through OperationRequestBodyComposer. Replies go through SimpleOperationResponseParser, which
 * calls responseFieldMapper to build Data, and Data builds Logout from the nested object. Each
 * marshaller writes fields back in the same order as its RESPONSE_FIELDS array. Every parse
 * overload ends in the BufferedSource one, using default scalar adapters when none are given.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class LogoutMutation : Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {
  
  /**
   * logout is nullable because its field is declared optional, so a reply with a null logout
   * object gives Data(null).
   */
  data class Data(
    val logout: Logout?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], logout?.marshaller())
    }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("logout", "logout", null, true, null)
      )
      
      /**
       * Reads field 0 as an object and hands the nested reader to Logout.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Logout.invoke(reader)
        }
      )
    }
  }

  data class Logout(
    val __typename: String,
    val succeeded: Boolean
  ) {
    /**
     * Writes the fields in the same order they are declared in RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], succeeded)
    }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("succeeded", "succeeded", null, false, null)
      )
      
      /**
       * Both fields are declared non-null, so !! throws NullPointerException if the reply omits
       * either one.
       */
      operator fun invoke(reader: ResponseReader): Logout = Logout(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readBoolean(RESPONSE_FIELDS[1])!!
      )
    }
  }
  
  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }
  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "Logout"
    }
    
    /**
     * Built once, when the companion is first used; trimMargin strips the leading "|" markers
     * before minifying.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation Logout {
    |  logout {
    |    __typename
    |    succeeded
    |  }
    |}
    """.trimMargin())
  }
  
  override fun queryDocument() = QUERY_DOCUMENT
  override fun name() = OPERATION_NAME
  override fun operationId() = "ad004c0883c16aaec2a7282be416e9e65f0e1b12fab808a396f642fdb7ac2043"
  override fun variables() = Operation.EMPTY_VARIABLES
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource parser can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text is sent in
   * the body.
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
      scalarTypeAdapters = scalarTypeAdapters
  )
}
