/*
 * Defines the PayBill2 GraphQL mutation for the Apollo client: it holds six call arguments, turns
 * them into request variables, and maps the JSON reply into a tree of typed Kotlin objects. A
 * caller builds the operation and sends composeRequestBody's output, which carries the query text
 * and variables. parse then feeds the reply through responseFieldMapper into Data.invoke, which
 * descends from Data to PayBill2 to Response and then to AsPayBill or AsAsyncPending, picked by
 * the reply's __typename. Each nested class pairs a RESPONSE_FIELDS table with an invoke reader
 * and a marshaller writer that walk the same fields in the same order. The table, both walkers and
 * the matching selection in QUERY_DOCUMENT must therefore change together.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.tellenix.backend.fragment.MostRecentTxHistoryFragment
import com.tellenix.backend.type.ActionSource
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date

/**
 * One immutable request for the PayBill2 mutation. The id, fields and clientId arguments are
 * required. billAmount, sendAmount and actionSource are Input wrappers that default to absent, so
 * a caller can omit them entirely or send them explicitly, with a null value if wanted. Data is
 * both the raw and the wrapped result type, which is why wrapData passes it through unchanged.
 */
class PayBill2Mutation(
  id: String,
  billAmount: Input<CurrencyAmount?> = Input.absent(),
  sendAmount: Input<CurrencyAmount?> = Input.absent(),
  fields: List<BillFieldInput>,
  clientId: String,
  actionSource: Input<ActionSource?> = Input.absent()
) : Mutation<PayBill2Mutation.Data, PayBill2Mutation.Data, Operation.Variables> {
  val id: String = id

  /**
   * Absent means the key is left out of the request variables. A defined Input holding null is
   * still sent, as an explicit null.
   */
  val billAmount: Input<CurrencyAmount?> = billAmount

  val sendAmount: Input<CurrencyAmount?> = sendAmount

  /**
   * Sent in list order. An empty list is still written, as an empty JSON array, because the query
   * declares this argument as a non-null list.
   */
  val fields: List<BillFieldInput> = fields

  val clientId: String = clientId

  val actionSource: Input<ActionSource?> = actionSource

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables JSON that goes with the query. The keys here must match the $-names
    // declared in QUERY_DOCUMENT. They must also match the variableName entries in
    // Data.RESPONSE_FIELDS, or the server will reject the request or read the wrong value.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("id", CustomType.ID, id)
        // Skipping undefined Inputs is how a field the caller never set differs from one set to
        // null. For example, Input.absent() produces no billAmount key, while a defined Input with
        // a null value writes "billAmount": null.
        if (billAmount.defined) {
          writer.writeCustom("billAmount", CustomType.MONEY, billAmount.value)
        }
        if (sendAmount.defined) {
          writer.writeCustom("sendAmount", CustomType.MONEY, sendAmount.value)
        }
        // Each BillFieldInput writes its own object through its marshaller, so this call only adds
        // the array around those objects.
        writer.writeList("fields") { listItemWriter ->
          for (fieldsItem in fields) {
            listItemWriter.writeObject(fieldsItem.marshaller())
          }
        }
        writer.writeString("clientId", clientId)
        if (actionSource.defined) {
          // The enum goes out as its rawValue string. A defined Input whose value is null sends
          // null here.
          writer.writeString("actionSource", actionSource.value?.rawValue)
        }
      }
    }

    // Builds the same variables as the marshaller above, but as raw Kotlin values instead of JSON.
    // The inclusion rules are identical, so a change to either method must be made in both.
    override fun valueMap(): Map<String, Any?> {
      val valueMap = mutableMapOf<String, Any?>()
      valueMap["id"] = id
      if (billAmount.defined) {
        valueMap["billAmount"] = billAmount.value
      }
      if (sendAmount.defined) {
        valueMap["sendAmount"] = sendAmount.value
      }
      valueMap["fields"] = fields
      valueMap["clientId"] = clientId
      if (actionSource.defined) {
        valueMap["actionSource"] = actionSource.value
      }
      return valueMap
    }
  }

  /**
   * Returns a fixed identifier string for this operation. composeRequestBody can send this
   * identifier when it is called with autoPersistQueries set.
   */
  override fun operationId(): String = "dcdc162007ffddab353c8d61943f9211075b237457f7479288105104b68bdd13"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is returned on each call. It only forwards the reader to Data.invoke, which
   * starts the top-down read of the reply.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>{
    override fun map(responseReader: ResponseReader): Data {
      return Data.invoke(responseReader)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here. SimpleOperationResponseParser reads the reply and
   * maps its data through this operation's responseFieldMapper, using the given adapters for ID,
   * Money and DateTime values.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument form, but with ScalarTypeAdapters.DEFAULT instead of adapters chosen
   * by the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
    parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
    parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed flags: autoPersistQueries is false and withQueryDocument is true. The body therefore
   * always carries the full minified query text and never depends on the server already knowing
   * the operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags, for example to try a persisted-query request that sends only
   * the identifier.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Two mutations are equal when all six constructor values are equal. The three optional ones are
   * compared as Input wrappers, not as their inner values. The first mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PayBill2Mutation) {
      return false
    }
    if (this.id != other.id) {
      return false
    }
    if (this.billAmount != other.billAmount) {
      return false
    }
    if (this.sendAmount != other.sendAmount) {
      return false
    }
    if (this.fields != other.fields) {
      return false
    }
    if (this.clientId != other.clientId) {
      return false
    }
    if (this.actionSource != other.actionSource) {
      return false
    }
    return true
  }

  /**
   * Folds the same six values that equals compares, multiplying by 31 before each addition, so
   * equal mutations always hash alike. With only two terms it would be 31 * id.hashCode() +
   * billAmount.hashCode().
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + billAmount.hashCode()
    result = 31 * result + sendAmount.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + clientId.hashCode()
    result = 31 * result + actionSource.hashCode()
    return result
  }

  /**
   * Prints every argument, including clientId and the bill fields, so anything logged from this
   * string carries the full request.
   */
  override fun toString(): String = "PayBill2Mutation(id=$id, billAmount=$billAmount, sendAmount=$sendAmount, fields=$fields, clientId=$clientId, actionSource=$actionSource)"

  /**
   * Root of the reply. payBill2 is null when the data object holds null for that field, which the
   * table below permits.
   */
  class Data(
    val payBill2: PayBill2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        // A null payBill2 is handed to the writer as a null marshaller, producing a null object.
        writer.writeObject( RESPONSE_FIELDS[0], payBill2?.marshaller() )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (this.payBill2 != other.payBill2) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = payBill2?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(payBill2=$payBill2)"

    companion object {
      /**
       * The arguments map only names variables; it holds no values. Each "kind" to "Variable"
       * entry tells Apollo to take the argument from the variable of that name. The true flag
       * marks payBill2 as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("payBill2", "payBill2", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id"),
        "billAmount" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "billAmount"),
        "sendAmount" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "sendAmount"),
        "fields" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "fields"),
        "clientId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "clientId"),
        "actionSource" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "actionSource")), true,
        null)
        )

      /**
       * Reads the payBill2 object with a nested reader and hands it to PayBill2.invoke, which runs
       * only when the value is present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val payBill2 = readObject<PayBill2>(RESPONSE_FIELDS[0])  {
            reader -> PayBill2.invoke(reader)
        }
        Data(payBill2)
      }
    }
  }

  /**
   * Wrapper object returned by payBill2. Its only real content is response, which carries the
   * outcome.
   */
  class PayBill2(
    val __typename: String = "PayBill2",
    val response: Response
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        writer.writeObject( RESPONSE_FIELDS[1], response.marshaller() ) 
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PayBill2) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.response != other.response) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + response.hashCode()
      return result
    }

    override fun toString(): String = "PayBill2(__typename=$__typename, response=$response)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("response", "response", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): PayBill2 = reader.run {
        // The !! calls make a missing __typename or response fail here with a NullPointerException
        // instead of producing a partly built object, because both fields are declared non-null in
        // RESPONSE_FIELDS.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val response = readObject<Response>(RESPONSE_FIELDS[1])  {
            reader -> Response.invoke(reader)
        }!!

        PayBill2(__typename, response)
      }
    }
  }

  /**
   * Union-like outcome of the payment call. After invoke, asPayBill is filled only when __typename
   * matches PayBill, and asAsyncPending only when it matches AsyncPending; neither is filled for
   * any other type name. The __typename default is not used by invoke, which always passes the
   * value it read.
   */
  class Response(
    val __typename: String = "PayBill2Response",
    val asPayBill: AsPayBill?,
    val asAsyncPending: AsAsyncPending?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        // Only the fragment that invoke filled in is non-null, so the written JSON gets the fields
        // of that one type next to __typename.
        writer.writeFragment( asPayBill?.marshaller() )
        writer.writeFragment( asAsyncPending?.marshaller() )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Response) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.asPayBill != other.asPayBill) {
        return false
      }
      if (this.asAsyncPending != other.asAsyncPending) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asPayBill?.hashCode() ?: 0)
      result = 31 * result + (asAsyncPending?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Response(__typename=$__typename, asPayBill=$asPayBill, asAsyncPending=$asAsyncPending)"

    companion object {
      /**
       * Both fragment entries reuse the __typename key. They are told apart by their type
       * conditions, so readFragment gives a value only when the reply's __typename is in that
       * condition's list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(
                ResponseField.Condition.typeCondition(arrayOf("PayBill")))),
        ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(
                ResponseField.Condition.typeCondition(arrayOf("AsyncPending"))))
        )

      /**
       * Example: a reply with "__typename": "AsyncPending" and a clientId gives asPayBill = null
       * and an AsAsyncPending holding that clientId. A reply with "PayBill" fills asPayBill and
       * leaves asAsyncPending null.
       */
      operator fun invoke(reader: ResponseReader): Response = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asPayBill = readFragment<AsPayBill>(RESPONSE_FIELDS[1]) {
            reader -> AsPayBill.invoke(reader)
        }

        val asAsyncPending = readFragment<AsAsyncPending>(RESPONSE_FIELDS[2]) {
            reader -> AsAsyncPending.invoke(reader)
        }

        Response(__typename, asPayBill, asAsyncPending)
      }
    }
  }

  /**
   * Fields present when the server answers with a PayBill. payment, userFacingError and
   * sourceWallet are each nullable, so callers must check each one on its own.
   */
  class AsPayBill(
    val __typename: String = "PayBill",
    val payment: Payment?,
    val userFacingError: UserFacingError?,
    val sourceWallet: SourceWallet?
  ) {
    /**
     * Writes the fields in table order. A null member is written as a null object rather than left
     * out.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        writer.writeObject( RESPONSE_FIELDS[1], payment?.marshaller() ) 
        writer.writeObject( RESPONSE_FIELDS[2], userFacingError?.marshaller() )
        writer.writeObject( RESPONSE_FIELDS[3], sourceWallet?.marshaller() )

      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AsPayBill) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.payment != other.payment) {
        return false
      }
      if (this.userFacingError != other.userFacingError) {
        return false
      }
      if (this.sourceWallet != other.sourceWallet) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (payment?.hashCode() ?: 0)
      result = 31 * result + (userFacingError?.hashCode() ?: 0)
      result = 31 * result + (sourceWallet?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AsPayBill(__typename=$__typename, payment=$payment, userFacingError=$userFacingError, sourceWallet=$sourceWallet)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("payment", "payment", null, true, null),
        ResponseField.forObject("userFacingError", "userFacingError", null, true, null),
        ResponseField.forObject("sourceWallet", "sourceWallet", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): AsPayBill = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each nested reader runs only when that object is present in the reply; otherwise the
        // local stays null.
        val payment = readObject<Payment>(RESPONSE_FIELDS[1]) { reader -> Payment.invoke(reader) }
        val userFacingError = readObject<UserFacingError>(RESPONSE_FIELDS[2]) { reader -> UserFacingError.invoke(reader) }
        val sourceWallet = readObject<SourceWallet>(RESPONSE_FIELDS[3]) { reader -> SourceWallet.invoke(reader) }
        AsPayBill(__typename, payment, userFacingError, sourceWallet)
      }
    }
  }

  /**
   * The recorded payment. All five fields are non-null, and sendAmount and whenCreated go through
   * the MONEY and DATETIME custom adapters.
   */
  class Payment(
    val __typename: String,
    val sendAmount: CurrencyAmount,
    val clientId: String,
    val billType: String,
    val whenCreated: Date
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        // The cast is needed because the table is typed as plain ResponseField. Writing a custom
        // value needs the CustomTypeField subtype, which forCustomType produced.
        writer.writeCustom( RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, sendAmount )
        writer.writeString( RESPONSE_FIELDS[2], clientId )
        writer.writeString( RESPONSE_FIELDS[3], billType )
        writer.writeCustom( RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, whenCreated )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Payment) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.sendAmount != other.sendAmount) {
        return false
      }
      if (this.clientId != other.clientId) {
        return false
      }
      if (this.billType != other.billType) {
        return false
      }
      if (this.whenCreated != other.whenCreated) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sendAmount.hashCode()
      result = 31 * result + clientId.hashCode()
      result = 31 * result + billType.hashCode()
      result = 31 * result + whenCreated.hashCode()
      return result
    }

    override fun toString(): String = "Payment(__typename=$__typename, sendAmount=$sendAmount, clientId=$clientId, billType=$billType, whenCreated=$whenCreated)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("sendAmount", "sendAmount", null, false, CustomType.MONEY, null),
        ResponseField.forString("clientId", "clientId", null, false, null),
        ResponseField.forString("billType", "billType", null, false, null),
        ResponseField.forCustomType("whenCreated", "whenCreated", null, false, CustomType.DATETIME, null)
        )

      operator fun invoke(reader: ResponseReader): Payment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType decodes through the adapter registered for MONEY. The !! turns a null or
        // missing amount into a NullPointerException, because the field is declared non-null.
        val sendAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val clientId = readString(RESPONSE_FIELDS[2])!!
        val billType = readString(RESPONSE_FIELDS[3])!!
        // Same rule for whenCreated: the DATETIME adapter must produce a java.util.Date, and a
        // missing value throws.
        val whenCreated = readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Payment(__typename, sendAmount, clientId, billType, whenCreated)
      }
    }
  }

  /**
   * Error returned to the user inside a PayBill; code and message are both required strings.
   * invoke throws if either is missing, because of the !! calls.
   */
  class UserFacingError(
    val __typename: String,
    val code: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        writer.writeString( RESPONSE_FIELDS[1], code )
        writer.writeString( RESPONSE_FIELDS[2], message )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserFacingError) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.code != other.code) {
        return false
      }
      if (this.message != other.message) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String = "UserFacingError(__typename=$__typename, code=$code, message=$message)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): UserFacingError = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        UserFacingError(__typename, code, message)
      }
    }
  }

  /**
   * Wallet the payment was taken from. Besides its own id and balance, it carries the
   * MostRecentTxHistoryFragment fields, held apart in fragments.
   */
  class SourceWallet(
    val __typename: String,
    val id: String,
    val balance: CurrencyAmount,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        writer.writeCustom( RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id )
        writer.writeCustom( RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance )
        // The fragment's fields are written into this same writer, not under a nested key, because
        // a spread adds its fields at the wallet's own level in the reply.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SourceWallet) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.balance != other.balance) {
        return false
      }
      if (this.fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + balance.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "SourceWallet(__typename=$__typename, id=$id, balance=$balance, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): SourceWallet = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // id is read through the ID custom adapter and must come out as a String. balance goes
        // through the MONEY adapter and must come out as a CurrencyAmount.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // Fragments.invoke takes the wallet's own reader, so the fragment is parsed from the same
        // JSON object as id and balance, not from a child object.
        val fragments = Fragments.invoke(reader)
        SourceWallet(__typename, id, balance, fragments)
      }
    }

    /**
     * Holds the parsed fragment spreads on the wallet. Here that is just the recent-history
     * fragment.
     */
    class Fragments(
      val mostRecentTxHistoryFragment: MostRecentTxHistoryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(mostRecentTxHistoryFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (this.mostRecentTxHistoryFragment != other.mostRecentTxHistoryFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int = mostRecentTxHistoryFragment.hashCode()

      override fun toString(): String = "Fragments(mostRecentTxHistoryFragment=$mostRecentTxHistoryFragment)"

      companion object {
        /**
         * The forFragment entry has no type conditions, so it applies whatever the wallet's
         * __typename is.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! means a wallet reply is always expected to yield the fragment. If readFragment
          // returns null, a NullPointerException is thrown.
          val mostRecentTxHistoryFragment = readFragment<MostRecentTxHistoryFragment>(RESPONSE_FIELDS[0])  {
              reader -> MostRecentTxHistoryFragment.invoke(reader)
          }!!

          Fragments(mostRecentTxHistoryFragment)
        }
      }
    }
  }

  /**
   * Fields present when the server answers with AsyncPending, meaning the payment was not finished
   * within this call.
   */
  class AsAsyncPending(
    val __typename: String,
    val clientId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
      override fun marshal(writer: ResponseWriter) {
        writer.writeString( RESPONSE_FIELDS[0], __typename )
        writer.writeString( RESPONSE_FIELDS[1], clientId )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AsAsyncPending) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.clientId != other.clientId) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (clientId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AsAsyncPending(__typename=$__typename, clientId=$clientId)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("clientId", "clientId", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): AsAsyncPending = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // clientId is nullable in both the table and the class, so unlike the other readers there
        // is no !! here and a missing value stays null.
        val clientId = readString(RESPONSE_FIELDS[1])
        AsAsyncPending(__typename, clientId)
      }
    }
  }

  companion object {
    /**
     * Minified once when the class loads. It must define every fragment it spreads, so both
     * fragment definitions appear after the mutation. The wallet history asks for the last 10
     * entries, including pending and cancelled ones.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PayBill2(\$id: ID!, \$billAmount: Money, \$sendAmount: Money, \$fields: [BillFieldInput!]!, \$clientId: String!, \$actionSource: ActionSource) {\n  payBill2(id: \$id, billAmount: \$billAmount, sendAmount: \$sendAmount, fields: \$fields, clientId: \$clientId, actionSource: \$actionSource) {\n    __typename\n    response {\n      __typename\n      ... on PayBill {\n        payment {\n          __typename\n          sendAmount\n          clientId\n          billType\n          whenCreated\n        }\n        userFacingError {\n          __typename\n          code\n          message\n        }\n        sourceWallet {\n          __typename\n          id\n          balance\n          ...MostRecentTxHistoryFragment\n        }\n      }\n      ... on AsyncPending {\n        clientId\n      }\n    }\n  }\n}\nfragment MostRecentTxHistoryFragment on Wallet {\n  __typename\n  id\n  historyConnection(last: 10, includePending: true, includeCancelled: true, sortAll: true) {\n    __typename\n    edges {\n      __typename\n      cursor\n      node {\n        __typename\n        ...HistoryNodeFragment\n      }\n    }\n  }\n}\nfragment HistoryNodeFragment on HistoryEntry {\n  __typename\n  id\n  whenEntered\n  amount\n  fee\n  balance\n  summary\n  isPending\n  isCancelled\n  baseReceiptFields {\n    __typename\n    label\n    value\n    formatType\n  }\n  ... on AgentTransactionEntry {\n    agentName\n  }\n  ... on TransferReceivedEntry {\n    senderName\n    senderMobile\n    sendAmount\n    receiveAmount\n  }\n  ... on TransferSentEntry {\n    recipientName\n    recipientMobile\n    sendAmount\n    receiveAmount\n  }\n  ... on TransferReceivedReversalEntry {\n    senderName\n    senderMobile\n  }\n  ... on TransferSentReversalEntry {\n    recipientName\n    recipientMobile\n  }\n  ... on BillPaymentEntry {\n    id\n    billId\n    icon\n    receiptFields {\n      __typename\n      label\n      value\n    }\n  }\n  ... on UserLinkedAccountTransferB2WEntry {\n    id\n  }\n  ... on UserLinkedAccountTransferW2BEntry {\n    id\n  }\n}")

    /**
     * Name reported by name(); it matches the mutation's name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PayBill2"
    }
  }
}
