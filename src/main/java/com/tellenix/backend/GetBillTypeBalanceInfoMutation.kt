/*
 * Sends a GraphQL mutation that asks for a bill type's balance, using a list of account fields, a
 * bill type id and a partner query id, and turns the reply into typed objects. The three
 * constructor values feed the variables object, which exposes them as a map and also writes them
 * into the request, while composeRequestBody pairs them with the query text or the operation id.
 * On the way back, every parse overload ends in the Apollo response parser, which calls
 * responseFieldMapper to build Data. Data then builds GetBillTypeBalanceInfo, which builds
 * Response, which fills the branch whose type condition matches the returned __typename. Each
 * nested class's marshaller writes its fields back out in the order of its RESPONSE_FIELDS array.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetBillTypeBalanceInfoMutation(
  val accountInfo: List<BillFieldInput?>,
  val billTypeId: String,
  val partnerQueryId: String
) : Mutation<GetBillTypeBalanceInfoMutation.Data, GetBillTypeBalanceInfoMutation.Data, Operation.Variables>
 {
  /**
   * Identifies this operation to the server when a request body carries an id in place of the full
   * query text.
   */
  public override fun operationId(): String =
      "c387ce35c57187ba6172b58b810a677c325caa7e851940c93b7d9bbcbd3bb1a9"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any> {
      // The map holds the raw values, with accountInfo as the list of BillFieldInput objects
      // itself, whereas marshaller writes each item through that item's own marshaller.
      val result = mutableMapOf<String, Any>()
      result.put("accountInfo", accountInfo)
      result.put("billTypeId", billTypeId)
      result.put("partnerQueryId", partnerQueryId)
      return result
    }

    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // A null entry hands writeObject a null marshaller instead of being skipped, so each
        // position in accountInfo gets exactly one call; for example, [a, null] yields two item
        // writes.
        writer.writeList("accountInfo", object : Function1<InputFieldWriter.ListItemWriter, Unit> {
          public override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
            accountInfo.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
          }
        })
        writer.writeString("billTypeId", billTypeId)
        // Written as the ID custom scalar to match ID! in the query text, while billTypeId matches
        // String! and goes through writeString.
        writer.writeCustom("partnerQueryId", CustomType.ID, partnerQueryId)
      }
    }
  }

  /**
   * The ByteString overloads wrap their bytes in a Buffer and delegate here, and the overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT, so all four parse paths reach
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
    parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
    parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full query text; only the three-argument form lets a caller change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(operation = this,
      autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  public override fun variables(): Operation.Variables = variables

  /**
   * The companion invoke operator of Data does the actual reading, so this mapper only forwards
   * the reader.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
  }

  /**
   * Data serves as both the operation's data type and its wrapped type, so it passes through
   * unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getBillTypeBalanceInfo: GetBillTypeBalanceInfo?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getBillTypeBalanceInfo?.marshaller())
    }

    public companion object {
      /**
       * Each argument is a Variable reference, resolved by name against variables() when the
       * request is built, not a fixed literal; optional = true allows getBillTypeBalanceInfo to
       * come back null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(responseName = "getBillTypeBalanceInfo", fieldName =
            "getBillTypeBalanceInfo", arguments = mapOf<String, Any>(
          "accountInfo" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "accountInfo"),
          "billTypeId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "billTypeId"),
          "partnerQueryId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "partnerQueryId")), optional = true, conditions = null)
      )

      /**
       * The lambda builds the nested object from a sub-reader scoped to that field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) {  reader ->  GetBillTypeBalanceInfo(reader)
      })
    }
  }

  data class GetBillTypeBalanceInfo(
    val __typename: String = "GetBillTypeBalanceInfo",
    val response: Response?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], response?.marshaller())
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename",
            arguments = null, optional = false, conditions = null),
        ResponseField.forObject(responseName = "response", fieldName = "response", arguments =
            null, optional = true, conditions = null)
      )

      /**
       * __typename is declared non-optional, so !! throws NullPointerException if the reply lacks
       * it, while response may be null.
       */
      operator fun invoke(reader: ResponseReader): GetBillTypeBalanceInfo = GetBillTypeBalanceInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject(RESPONSE_FIELDS[1]) {  reader ->  Response(reader) }
      )
    }
  }

  data class Response(
    val __typename: String = "BillTypeBalanceInfoResponse",
    val asBillTypeBalanceInfoActual: AsBillTypeBalanceInfoActual?,
    val asAsyncPending: AsAsyncPending?
  ) {
    /**
     * The fragments are written after __typename, and a branch that is null supplies a null
     * marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asBillTypeBalanceInfoActual?.marshaller())
        writer.writeFragment(asAsyncPending?.marshaller())
    }

    public companion object {
      /**
       * Both fragment entries reuse __typename as their name; which one is read depends on its
       * type condition. For example, a __typename of "AsyncPending" fills asAsyncPending and
       * leaves asBillTypeBalanceInfoActual null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename",
            arguments = null, optional = false, conditions = null),
        ResponseField.forFragment(responseName = "__typename", fieldName = "__typename",
            conditions = listOf(
            ResponseField.Condition.typeCondition(arrayOf("BillTypeBalanceInfoActual")))),
        ResponseField.forFragment(responseName = "__typename", fieldName = "__typename",
            conditions = listOf(
            ResponseField.Condition.typeCondition(arrayOf("AsyncPending"))))
      )

      operator fun invoke(reader: ResponseReader): Response = Response(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readFragment(RESPONSE_FIELDS[1]) {  reader ->  AsBillTypeBalanceInfoActual(reader) },
          reader.readFragment(RESPONSE_FIELDS[2]) {  reader ->  AsAsyncPending(reader) }
      )
    }
  }

  data class AsBillTypeBalanceInfoActual(
    val __typename: String = "BillTypeBalanceInfoActual",
    val balanceText: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], balanceText)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename",
            arguments = null, optional = false, conditions = null),
        ResponseField.forString(responseName = "balanceText", fieldName = "balanceText", arguments
            = null, optional = false, conditions = null)
      )

      /**
       * balanceText is non-optional, so a missing value makes !! throw.
       */
      operator fun invoke(reader: ResponseReader): AsBillTypeBalanceInfoActual =
          AsBillTypeBalanceInfoActual(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Unlike its sibling classes, this class gives __typename no default, so a caller constructing
   * it directly must supply the value.
   */
  data class AsAsyncPending(
    val __typename: String,
    val clientId: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], clientId)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename",
            arguments = null, optional = false, conditions = null),
        ResponseField.forString(responseName = "clientId", fieldName = "clientId", arguments =
            null, optional = true, conditions = null)
      )

      /**
       * clientId is optional, so it is read without !! and may stay null.
       */
      operator fun invoke(reader: ResponseReader): AsAsyncPending = AsAsyncPending(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * The minified text is computed once, when the companion is initialized. trimMargin strips the
     * "|" margins, and ${'$'} yields a literal $ for the GraphQL variables instead of a Kotlin
     * string template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation GetBillTypeBalanceInfo(${'$'}accountInfo: [BillFieldInput]!, ${'$'}billTypeId: String!, ${'$'}partnerQueryId: ID!) {
          |  getBillTypeBalanceInfo(accountInfo: ${'$'}accountInfo, billTypeId: ${'$'}billTypeId, partnerQueryId: ${'$'}partnerQueryId) {
          |    __typename
          |    response {
          |      __typename
          |      ... on BillTypeBalanceInfoActual {
          |        balanceText
          |      }
          |      ... on AsyncPending {
          |        clientId
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name() as this operation's name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "GetBillTypeBalanceInfo"
    }
  }
}
