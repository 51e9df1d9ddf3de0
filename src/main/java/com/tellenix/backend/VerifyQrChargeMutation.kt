/*
 * Defines the GraphQL mutation `VerifyQrCharge`, which sends a `tokenId` and an `authCode` and
 * maps the nested reply into Kotlin data classes. `composeRequestBody` serializes the query text
 * and the values from `variables()`. The `parse` overloads hand the reply to
 * `SimpleOperationResponseParser`, which reads it through `responseFieldMapper`. Reading then
 * descends through `Data`, `VerifyQrCharge`, `Payment`, `Merchant` and `Wallet`, each using its
 * own `invoke` reader. Each class's marshaller writes the same fields back from the same
 * `RESPONSE_FIELDS` array, so field order in each array must match both directions.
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
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values are sent as the query's two `String!` variables and are the only state
 * `equals`, `hashCode` and `variables` depend on.
 */
class VerifyQrChargeMutation(
  val tokenId: String,
  val authCode: String
) : Mutation<VerifyQrChargeMutation.Data, VerifyQrChargeMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data type and the wrapped type are the same `Data` class here, so the parsed value is
   * returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this once per reply with a reader positioned on the root object, and
   * `Data.invoke` builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        responseReader ->
        VerifyQrChargeMutation.Data.invoke(responseReader)
    }

  /**
   * Marked transient so Java serialization skips this field, and the anonymous object reads
   * `tokenId` and `authCode` from the enclosing instance whenever it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, and its keys must equal the `$tokenId` and `$authCode`
    // names declared in `QUERY_DOCUMENT`.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("tokenId", tokenId)
      put("authCode", authCode)
      }

    // Writes the same two values as `valueMap`, both as plain strings, matching the `String!`
    // types in the query.
    override fun marshaller() = InputFieldMarshaller {
      it.writeString("tokenId", this@VerifyQrChargeMutation.tokenId)
      it.writeString("authCode", this@VerifyQrChargeMutation.authCode)
    }

  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other `parse` overload ends here, and the parser uses this operation's mapper together
   * with the given adapters for custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a new `Buffer` so they can be read as a `BufferedSource`.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so custom scalar fields are decoded only by whatever
   * `DEFAULT` supports.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes `autoPersistQueries` false and `withQueryDocument` true, the argument order shown in
   * the three-argument overload below, so the full query text is always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Two instances are equal exactly when both `tokenId` and `authCode` match, which keeps this
   * consistent with `hashCode`.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifyQrChargeMutation) return false
    if (tokenId != other.tokenId) return false
    if (authCode != other.authCode) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, with `tokenId` hash 2 and `authCode` hash 5, the result is 31*2+5 = 67.
    var result = tokenId.hashCode()
    result = 31 * result + authCode.hashCode()
    return result
  }

  override fun toString(): String = "VerifyQrChargeMutation(tokenId=$tokenId, authCode=$authCode)"

  /**
   * `verifyQrCharge` is nullable because its response field is declared nullable, so a reply with
   * null there still yields a `Data`.
   */
  data class Data(
    val verifyQrCharge: VerifyQrCharge?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Writes null when `verifyQrCharge` is absent, since the safe call yields no
            // marshaller.
            it.writeObject(RESPONSE_FIELDS[0], verifyQrCharge?.marshaller())
        }

    companion object {
      /**
       * Each argument entry refers to a variable by name, so the values come from `variables()`
       * rather than being fixed in this field definition.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("verifyQrCharge", "verifyQrCharge", mapOf<String, Any>(
            "tokenId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "tokenId"
              ),
            "authCode" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "authCode"
            )
          ), true, null)
        )

      /**
       * Only this reader is passed to the nested `readObject` callback, which then builds
       * `VerifyQrCharge` from the sub-object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          verifyQrCharge = reader.readObject<VerifyQrCharge>(RESPONSE_FIELDS[0]) { reader ->
              VerifyQrCharge.invoke(reader)
          }
          )
    }
  }

  /**
   * Both fields are declared non-null, so `invoke` throws a `NullPointerException` through `!!` if
   * the reply omits either one.
   */
  data class VerifyQrCharge(
    val __typename: String,
    val payment: Payment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], payment.marshaller())
        }

    companion object {
      /**
       * `marshaller` and `invoke` both index into this array by position, so reordering entries
       * would pair the wrong field definitions with values.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("payment", "payment", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): VerifyQrCharge = VerifyQrCharge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          payment = reader.readObject<Payment>(RESPONSE_FIELDS[1]) { reader ->
              Payment.invoke(reader)
          }!!
          )
    }
  }

  /**
   * Only `payerName` may be null here, and every other field is read with `!!`.
   */
  data class Payment(
    val __typename: String,
    val id: String,
    val clientId: String,
    val payerName: String?,
    val sendAmount: CurrencyAmount,
    val merchant: Merchant
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because the array is typed as plain `ResponseField`, while
            // `writeCustom` requires the custom-type subtype created by `forCustomType`.
            it.writeCustom(RESPONSE_FIELDS[1] as
                    com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
            it.writeString(RESPONSE_FIELDS[2], clientId)
            it.writeString(RESPONSE_FIELDS[3], payerName)
            it.writeCustom(RESPONSE_FIELDS[4] as
                    com.apollographql.apollo.api.ResponseField.CustomTypeField, sendAmount)
            it.writeObject(RESPONSE_FIELDS[5], merchant.marshaller())
        }

    companion object {
      /**
       * `id` uses `CustomType.ID` and is read as a `String`, while `sendAmount` uses
       * `CustomType.MONEY` and needs an adapter in the given `ScalarTypeAdapters` that produces a
       * `CurrencyAmount`.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("clientId", "clientId", null, false, null),
          ResponseField.forString("payerName", "payerName", null, true, null),
        ResponseField.forCustomType("sendAmount", "sendAmount", null, false, CustomType.MONEY,
            null),
        ResponseField.forObject("merchant", "merchant", null, false, null)
        )

      /**
       * Fields are read in array order, and the nested `merchant` object is built by
       * `Merchant.invoke` inside its own reader callback.
       */
      operator fun invoke(reader: ResponseReader): Payment = Payment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                  com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
          clientId = reader.readString(RESPONSE_FIELDS[2])!!,
            payerName = reader.readString(RESPONSE_FIELDS[3]),
          sendAmount = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                  com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
          merchant = reader.readObject<Merchant>(RESPONSE_FIELDS[5]) { reader ->
              Merchant.invoke(reader)
          }!!
          )
    }
  }

  /**
   * `wallet` is the only optional part of the merchant, so a merchant without a wallet parses with
   * `wallet` null.
   */
  data class Merchant(
    val __typename: String,
    val id: String,
    val wallet: Wallet?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as
                    com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
            // A null `wallet` is written as null through the safe call instead of failing.
            it.writeObject(RESPONSE_FIELDS[2], wallet?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("wallet", "wallet", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Merchant = Merchant(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                  com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
          wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[2]) { reader ->
              Wallet.invoke(reader)
          }
          )
    }
  }

  /**
   * All three fields are required, and `balance` is decoded through the same `CustomType.MONEY`
   * adapter as `sendAmount`.
   */
  data class Wallet(
    val __typename: String,
    val id: String,
    val balance: CurrencyAmount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as
                    com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
            it.writeCustom(RESPONSE_FIELDS[2] as
                    com.apollographql.apollo.api.ResponseField.CustomTypeField, balance)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null)
        )

      /**
       * An absent or null `balance` or `id` throws a `NullPointerException` through `!!` while the
       * reply is being parsed.
       */
      operator fun invoke(reader: ResponseReader): Wallet = Wallet(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                  com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
          balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as
                  com.apollographql.apollo.api.ResponseField.CustomTypeField)!!
          )
    }
  }

  companion object {
    /**
     * This fixed string is what `operationId()` returns for the operation.
     */
    private const val OPERATION_ID: String =
        "a8cbedd7807e3f646775d152913ffdda029938b4a4b3710f9a41d3d51a542251"

    /**
     * `trimMargin` strips everything up to each `|`, including the extra indentation before
     * `clientId`, and `${'$'}` yields a literal dollar sign. `minify` then compacts the text once,
     * when the companion is initialised.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation VerifyQrCharge(${'$'}tokenId: String!, ${'$'}authCode: String!) {
        |  verifyQrCharge(tokenId: ${'$'}tokenId, authCode: ${'$'}authCode) {
        |    __typename
        |    payment {
        |      __typename
        |      id
          |      clientId
        |      payerName
        |      sendAmount
        |      merchant {
        |        __typename
        |        id
        |        wallet {
        |          __typename
        |          id
        |          balance
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * The name must match the `VerifyQrCharge` operation named in the query text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VerifyQrCharge"
    }
  }
}
