/*
 * Describes a GraphQL mutation that asks the server to resend an SMS for a token id, and turns the
 * JSON reply into typed objects. The id given to the constructor becomes the request's only
 * variable. composeRequestBody serializes that variable together with the query text or operation
 * id. parse hands the response to SimpleOperationResponseParser, which reaches Data.invoke through
 * responseFieldMapper. Data.invoke reads the nullable resendSMS object, ResendSMS.invoke reads its
 * typename and required token, and Token.invoke reads the token's typename and then the
 * SmsTokenFragment fields through Fragments, while each marshaller walks the same tree back out to
 * a writer.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.fragment.SmsTokenFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ResendSMSMutation(id: String) : Mutation<ResendSMSMutation.Data, ResendSMSMutation.Data, Operation.Variables> {
  
  val id: String
  
  /**
   * Marked transient so that Java serialization skips this object, which is built only in init.
   */
  @Transient
  private val variables: Operation.Variables
  
  init {
    this.id = id
    // valueMap and marshaller expose the same single "id" entry: valueMap as a plain map and
    // marshaller as a String input, matching the String! variable declared in QUERY_DOCUMENT.
    variables = object : Operation.Variables() {
      
      override fun valueMap(): Map<String, Any> = mapOf(
          "id" to this@ResendSMSMutation.id
        )
      
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{ writer ->
        writer.writeString("id", id)
      } 
    }
  }
  
  /**
   * Fixed identifier that can be sent in place of the query text when requests use persisted
   * queries.
   */
  override fun operationId(): String = "dc3e3ca96b19953384dc6b829c81114f53566ad2252f7d063239579321ca6b01"
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Data is already the outer result type, so it is returned unchanged.
   */
  override fun wrapData(data: ResendSMSMutation.Data?): ResendSMSMutation.Data? = data
  
  override fun variables(): Operation.Variables = variables
  
  /**
   * Used by the response parser to build Data from the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ reader -> Data.invoke(reader) } 
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Parses a complete JSON response, including any errors, into Response<Data> using the given
   * scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The byte string is written into an okio Buffer so that the BufferedSource overload does the
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; custom scalars need the two-argument overloads.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags match the named call below: automatic persisted queries off and query
   * document included.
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
  
  /**
   * Equality and hashing depend only on id, so two mutations for the same token compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResendSMSMutation) return false
    return true &&
        this.id == other.id
  }
  
  override fun hashCode(): Int {
    return this.id.hashCode()
  }
  
  override fun toString(): String {
    var result = "ResendSMSMutation(id=$id)"
    return result
  }
  
  /**
   * Root of the response; resendSMS is null when the server returns null for that field, which
   * RESPONSE_FIELDS marks as optional.
   */
  class Data(resendSMS: ResendSMSMutation.ResendSMS?) : Operation.Data {
    
    val resendSMS: ResendSMSMutation.ResendSMS? = resendSMS
    
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeObject(RESPONSE_FIELDS[0], resendSMS?.marshaller())
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return true &&
          this.resendSMS == other.resendSMS
    }
    
    override fun hashCode(): Int {
      return this.resendSMS?.hashCode() ?: 0
    }
    
    override fun toString(): String {
      var result = "Data(resendSMS=$resendSMS)"
      return result
    }
    
    companion object {
      /**
       * The argument map tells readers and writers that tokenId is bound to the operation variable
       * id, mirroring resendSMS(tokenId: $id) in the query.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forObject("resendSMS", "resendSMS", mapOf<String, Any>(
                    "tokenId" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "id"
                )
                ), true, null)
          )
      
      /**
       * readObject yields null for a null field, which leaves Data with a null resendSMS.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val resendSMS = readObject<ResendSMS>(RESPONSE_FIELDS[0]) { reader ->
              ResendSMSMutation.ResendSMS.invoke(reader)
            }
        Data(resendSMS = resendSMS)
      }
    }
  }
  
  /**
   * Payload of resendSMS; both fields are required, matching the false optional flags in its
   * RESPONSE_FIELDS.
   */
  class ResendSMS(
    __typename: String,
    token: ResendSMSMutation.Token
  ) {
    
    val __typename: String = __typename
    
    val token: ResendSMSMutation.Token = token
    
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], token.marshaller())
        }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResendSMS) return false
      return true &&
          this.__typename == other.__typename &&
          this.token == other.token
    }
    
    override fun hashCode(): Int {
      // Combines the two hashes with a multiplier of 31, e.g. a typename hash of 7 and a token
      // hash of 2 give 7*31+2 = 219.
      return this.__typename.hashCode() * 31 + this.token.hashCode()
    }
    
    override fun toString(): String {
      var result = "ResendSMS(__typename=$__typename, token=$token)"
      return result
    }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
           ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("token", "token", null, false, null)
          )
      
      operator fun invoke(reader: ResponseReader): ResendSMS = reader.run {
        // The !! makes a missing typename or token throw during parsing instead of producing a
        // partly empty model.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readObject<Token>(RESPONSE_FIELDS[1]) { reader ->
              Token.invoke(reader)
            }!!
        ResendSMS(__typename = __typename, token = token)
      }
    }
  }
  
  /**
   * Holds the token's typename plus its fragment data, and both are read from the same JSON object
   * rather than a nested one.
   */
  class Token(
    __typename: String,
    fragments: ResendSMSMutation.Token.Fragments
  ) {
    
    val __typename: String = __typename
    
    val fragments: ResendSMSMutation.Token.Fragments = fragments
    
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Fragment fields are written into the same writer, so they sit alongside __typename
          // instead of under a child key.
          fragments.marshaller().marshal(writer)
        }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Token) return false
      return true &&
          this.__typename == other.__typename &&
          this.fragments == other.fragments
    }
    
    override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
    }
    
    override fun toString(): String {
      var result = "Token(__typename=$__typename, fragments=$fragments)"
      return result
    }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
           ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )
      
      operator fun invoke(reader: ResponseReader): Token = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so its fields come from the token object itself.
        val fragments = Fragments.invoke(reader)
        Token(__typename = __typename, fragments = fragments)
      }
    }
    
    /**
     * Wraps the SmsTokenFragment view of a token; the fragment is required.
     */
    class Fragments(smsTokenFragment: SmsTokenFragment) {
      
      val smsTokenFragment: SmsTokenFragment = smsTokenFragment
      
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(smsTokenFragment.marshaller())
          }
      
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return true &&
            this.smsTokenFragment == other.smsTokenFragment
      }
      
      override fun hashCode(): Int {
        return this.smsTokenFragment.hashCode()
      }
      
      override fun toString(): String {
        var result = "Fragments(smsTokenFragment=$smsTokenFragment)"
        return result
      }
      
      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
              ResponseField.forFragment("__typename", "__typename", null)
            )
        
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment read is keyed on __typename, and the !! makes a null result fail the
          // parse instead of building Fragments.
          val smsTokenFragment = readFragment(RESPONSE_FIELDS[0]) { smsTokenFragmentReader ->
                SmsTokenFragment.invoke(smsTokenFragmentReader)
              }!!
          Fragments(smsTokenFragment = smsTokenFragment)
        }
      }
    }
  }
  
  companion object {
    /**
     * Name reported for this operation; it matches the mutation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "ResendSMS"
    }
    
    /**
     * Minified once when the companion is initialized. The dollar sign is escaped so Kotlin does
     * not treat $id as a string template, and the fragment requests id, mobile, length and
     * robocallsEnabled on SMSToken.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ResendSMS(${'$'}id: String!) {
          |  resendSMS(tokenId: ${'$'}id) {
          |    __typename
          |    token {
          |      __typename
          |      ...SmsTokenFragment
          |    }
          |  }
          |}
          |fragment SmsTokenFragment on SMSToken {
          |  __typename
          |  id
          |  mobile
          |  length
          |  robocallsEnabled
          |}
          """.trimMargin()
        )
  }
}
