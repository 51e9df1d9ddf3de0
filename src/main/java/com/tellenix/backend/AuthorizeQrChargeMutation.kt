/*
 * Sends a QR charge authorization as a GraphQL mutation and maps the reply into typed objects. The
 * inputs are a url, an amount and a client id, and the reply is a payment, the merchant's wallet
 * and an optional verification token. The outer class holds the inputs and exposes them two ways:
 * a plain map through valueMap, and a writer-driven marshaller that is used when the request body
 * is composed. On the way back, parse passes the bytes to the Apollo parser, which calls
 * responseFieldMapper, and each nested type's companion invoke reads its fields by index from its
 * own RESPONSE_FIELDS array. The nested marshaller methods walk the same arrays to write the
 * objects back out, so each array has to stay aligned with the selection set in QUERY_DOCUMENT.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Input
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
import com.tellenix.backend.type.CoordinatesInput
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * url, amount and clientId are always sent, while the three Input parameters default to absent and
 * are then left out of both the map and the written variables. For example, passing only capture =
 * Input.fromNullable(true) sends capture as true and omits coords and supportsVerification
 * entirely.
 */
class AuthorizeQrChargeMutation(
  val url: String,
  val amount: CurrencyAmount,
  val clientId: String,
  val coords: Input<CoordinatesInput> = Input.absent(),
  val capture: Input<Boolean> = Input.absent(),
  val supportsVerification: Input<Boolean> = Input.absent()
) : Mutation<AuthorizeQrChargeMutation.Data, AuthorizeQrChargeMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on each call, and its keys must match the $-prefixed variable names
      // declared in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["url"] = url
      result["amount"] = amount
      result["clientId"] = clientId
      // defined is true whenever the caller supplied an Input, even one wrapping null. In that
      // case the key is present with a null value, which is distinct from the key being missing.
      if (coords.defined) {
        result["coords"] = coords.value
      }
      if (capture.defined) {
        result["capture"] = capture.value
      }
      if (supportsVerification.defined) {
        result["supportsVerification"] = supportsVerification.value
      }
      return result
    }

    // The names written here must match the query's variable declarations. amount goes through
    // writeCustom with CustomType.MONEY, so the CurrencyAmount is converted by whatever adapter
    // the ScalarTypeAdapters in use supply for that scalar.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("url", url)
      writer.writeCustom("amount", CustomType.MONEY, amount)
      writer.writeString("clientId", clientId)
      if (coords.defined) {
        // coords.value can be null even when coords is defined. The safe call then passes null to
        // writeObject instead of calling marshaller on a null value.
        writer.writeObject("coords", coords.value?.marshaller())
      }
      if (capture.defined) {
        writer.writeBoolean("capture", capture.value)
      }
      if (supportsVerification.defined) {
        writer.writeBoolean("supportsVerification", supportsVerification.value)
      }
    }
  }

  /**
   * Returns the minified text, which the companion object builds only once.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped type, so no conversion is needed and the value is
   * returned as given.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader over the response's data object. Data.invoke then
   * descends into each nested type in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Compares all six inputs, including the Input wrappers themselves, so the absent and
   * defined-null states are told apart by Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthorizeQrChargeMutation) return false
    return url == other.url &&
        amount == other.amount &&
        clientId == other.clientId &&
        coords == other.coords &&
        capture == other.capture &&
        supportsVerification == other.supportsVerification
  }

  /**
   * Combines the same six fields as equals using the 31 multiplier, so mutations that are equal
   * also produce the same hash.
   */
  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + clientId.hashCode()
    result = 31 * result + coords.hashCode()
    result = 31 * result + capture.hashCode()
    result = 31 * result + supportsVerification.hashCode()
    return result
  }

  override fun toString(): String = "AuthorizeQrChargeMutation(url=$url, amount=$amount, clientId=$clientId, coords=$coords, capture=$capture, supportsVerification=$supportsVerification)"

  /**
   * Every parse overload ends here: ByteString input is first copied into an okio Buffer, and the
   * overloads without adapters substitute ScalarTypeAdapters.DEFAULT.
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
   * The flags are autoPersistQueries = false and withQueryDocument = true, so the body carries the
   * full query text together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; the other two composeRequestBody overloads delegate to the
   * same compose call with fixed values.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * A fixed identifier returned for this operation. The composer receives this whole operation and
   * can read the identifier from it.
   */
  override fun operationId(): String = "851321dbe1bcfb331f8666c3a0091438cf164609a7d56feb455a5528a89d3a51"

  /**
   * Root of the response, holding one field that may be null.
   */
  class Data(
    val authorizeQrCharge: AuthorizeQrCharge?
  ) : Operation.Data {
    /**
     * Writes a null object when authorizeQrCharge is null, because the safe call yields no
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], authorizeQrCharge?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return authorizeQrCharge == other.authorizeQrCharge
    }

    override fun hashCode(): Int {
      return authorizeQrCharge?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(authorizeQrCharge=$authorizeQrCharge)"

    companion object {
      /**
       * Unlike the nested readers, there is no !! here, so a null authorizeQrCharge yields a Data
       * holding null rather than throwing.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val authorizeQrCharge = reader.readObject<AuthorizeQrCharge>(RESPONSE_FIELDS[0]) { reader_ ->
          AuthorizeQrCharge.invoke(reader_)
        }
        return Data(authorizeQrCharge)
      }

      /**
       * Each argument is described as kind Variable with its variableName, so its value is looked
       * up from the operation's variables rather than fixed in the field. The true after the map
       * marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("authorizeQrCharge", "authorizeQrCharge", mapOf<String, Any>(
          "url" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "url"
          ),
          "amount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "clientId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "clientId"
          ),
          "coords" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "coords"
          ),
          "capture" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "capture"
          ),
          "supportsVerification" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "supportsVerification"
          )
        ), true, null)
      )
    }
  }

  /**
   * payment is always required, while verificationToken may be null.
   */
  class AuthorizeQrCharge(
    val __typename: String,
    val payment: Payment,
    val verificationToken: VerificationToken?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], payment.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], verificationToken?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthorizeQrCharge) return false
      return __typename == other.__typename &&
          payment == other.payment &&
          verificationToken == other.verificationToken
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + payment.hashCode()
      result = 31 * result + (verificationToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AuthorizeQrCharge(__typename=$__typename, payment=$payment, verificationToken=$verificationToken)"

    companion object {
      operator fun invoke(reader: ResponseReader): AuthorizeQrCharge {
        // __typename and payment are read with !!, so a null for either throws
        // NullPointerException while the response is being read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val payment = reader.readObject<Payment>(RESPONSE_FIELDS[1]) { reader_ ->
          Payment.invoke(reader_)
        }!!
        val verificationToken = reader.readObject<VerificationToken>(RESPONSE_FIELDS[2]) { reader_ ->
          VerificationToken.invoke(reader_)
        }
        return AuthorizeQrCharge(__typename, payment, verificationToken)
      }

      /**
       * The order of this array fixes the indices 0 to 2 that marshaller and invoke use. Only
       * index 2 is marked nullable, matching verificationToken.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("payment", "payment", null, false, null),
        ResponseField.forObject("verificationToken", "verificationToken", null, true, null)
      )
    }
  }

  /**
   * Only payerName may be null; every other field is read with !!.
   */
  class Payment(
    val __typename: String,
    val id: String,
    val clientId: String,
    val payerName: String?,
    val merchant: Merchant,
    val sendAmount: CurrencyAmount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast to CustomTypeField holds only because index 1 was built by forCustomType.
      // Reordering the array would make this cast throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], clientId)
      writer.writeString(RESPONSE_FIELDS[3], payerName)
      writer.writeObject(RESPONSE_FIELDS[4], merchant.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, sendAmount)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payment) return false
      return __typename == other.__typename &&
          id == other.id &&
          clientId == other.clientId &&
          payerName == other.payerName &&
          merchant == other.merchant &&
          sendAmount == other.sendAmount
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + clientId.hashCode()
      result = 31 * result + (payerName?.hashCode() ?: 0)
      result = 31 * result + merchant.hashCode()
      result = 31 * result + sendAmount.hashCode()
      return result
    }

    override fun toString(): String = "Payment(__typename=$__typename, id=$id, clientId=$clientId, payerName=$payerName, merchant=$merchant, sendAmount=$sendAmount)"

    companion object {
      operator fun invoke(reader: ResponseReader): Payment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The server's ID scalar is read as a String through the adapter registered for
        // CustomType.ID.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val clientId = reader.readString(RESPONSE_FIELDS[2])!!
        // payerName is declared nullable at index 3, so it is read without !! and may stay null.
        val payerName = reader.readString(RESPONSE_FIELDS[3])
        val merchant = reader.readObject<Merchant>(RESPONSE_FIELDS[4]) { reader_ ->
          Merchant.invoke(reader_)
        }!!
        // sendAmount is converted from the MONEY scalar into a CurrencyAmount by the adapter for
        // that type.
        val sendAmount = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)!!
        return Payment(__typename, id, clientId, payerName, merchant, sendAmount)
      }

      /**
       * Indices 0 to 5 here match the reads in invoke and the writes in marshaller, in that order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("clientId", "clientId", null, false, null),
        ResponseField.forString("payerName", "payerName", null, true, null),
        ResponseField.forObject("merchant", "merchant", null, false, null),
        ResponseField.forCustomType("sendAmount", "sendAmount", null, false, CustomType.MONEY,
            null)
      )
    }
  }

  /**
   * wallet is the only optional field; __typename and id must both be present.
   */
  class Merchant(
    val __typename: String,
    val id: String,
    val wallet: Wallet?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], wallet?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Merchant) return false
      return __typename == other.__typename &&
          id == other.id &&
          wallet == other.wallet
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (wallet?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Merchant(__typename=$__typename, id=$id, wallet=$wallet)"

    companion object {
      operator fun invoke(reader: ResponseReader): Merchant {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The lambda runs only for a non-null wallet object; otherwise wallet stays null.
        val wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[2]) { reader_ ->
          Wallet.invoke(reader_)
        }
        return Merchant(__typename, id, wallet)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("wallet", "wallet", null, true, null)
      )
    }
  }

  /**
   * All three fields are required, and balance uses the same MONEY scalar as sendAmount.
   */
  class Wallet(
    val __typename: String,
    val id: String,
    val balance: CurrencyAmount
  ) {
    /**
     * Both id and balance are custom scalars, so each must be cast to CustomTypeField at the
     * indices where forCustomType built them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Wallet) return false
      return __typename == other.__typename &&
          id == other.id &&
          balance == other.balance
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + balance.hashCode()
      return result
    }

    override fun toString(): String = "Wallet(__typename=$__typename, id=$id, balance=$balance)"

    companion object {
      operator fun invoke(reader: ResponseReader): Wallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        return Wallet(__typename, id, balance)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null)
      )
    }
  }

  /**
   * All three fields are required, but the whole object is optional within AuthorizeQrCharge.
   */
  class VerificationToken(
    val __typename: String,
    val id: String,
    val mobile: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], mobile)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerificationToken) return false
      return __typename == other.__typename &&
          id == other.id &&
          mobile == other.mobile
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + mobile.hashCode()
      return result
    }

    override fun toString(): String = "VerificationToken(__typename=$__typename, id=$id, mobile=$mobile)"

    companion object {
      operator fun invoke(reader: ResponseReader): VerificationToken {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // mobile is declared non-nullable at index 2, so a null value throws NullPointerException
        // at this point.
        val mobile = reader.readString(RESPONSE_FIELDS[2])!!
        return VerificationToken(__typename, id, mobile)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("mobile", "mobile", null, false, null)
      )
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to and including each leading |, and minify then compacts
     * the text. ${'$'} produces a literal dollar sign, because a bare $url would be treated as
     * Kotlin string interpolation. Each selection set here must list the same fields, in the same
     * order, as the matching RESPONSE_FIELDS array.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AuthorizeQrChargeMutation(${'$'}url: String!, ${'$'}amount: Money!, ${'$'}clientId: String!, ${'$'}coords: CoordinatesInput, ${'$'}capture: Boolean, ${'$'}supportsVerification: Boolean) {
      |  authorizeQrCharge(url: ${'$'}url, amount: ${'$'}amount, clientId: ${'$'}clientId, coords: ${'$'}coords, capture: ${'$'}capture, supportsVerification: ${'$'}supportsVerification) {
      |    __typename
      |    payment {
      |      __typename
      |      id
      |      clientId
      |      payerName
      |      merchant {
      |        __typename
      |        id
      |        wallet {
      |          __typename
      |          id
      |          balance
      |        }
      |      }
      |      sendAmount
      |    }
      |    verificationToken {
      |      __typename
      |      id
      |      mobile
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here is the same one declared after the mutation keyword in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AuthorizeQrChargeMutation"
    }
  }
}
