/*
 * Describes the merchantSweep GraphQL mutation as an Apollo operation. The four constructor values
 * become the walletId, Money amount, idempotencyKey and optional userInterface variables. The
 * variables object writes them into a request body that is composed together with the minified
 * QUERY_DOCUMENT. On the way back, SimpleOperationResponseParser calls responseFieldMapper, which
 * builds Data. Data then reads the nullable MerchantSweep object through its own RESPONSE_FIELDS
 * table. MerchantSweep holds just the returned typename and optional id.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.UserInterface
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values serve both as the GraphQL variables and as the operation's identity.
 * userInterface is an Input, so an undefined value leaves the variable out entirely instead of
 * sending null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class MerchantSweepMutation(
  val walletId: String,
  val amount: CurrencyAmount,
  val idempotencyKey: String,
  val userInterface: Input<UserInterface>
) : Mutation<MerchantSweepMutation.Data, MerchantSweepMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // walletId and amount are written through the ID and MONEY custom scalar types. Their
          // JSON form therefore depends on the scalar adapters supplied when the body is composed.
          writer.writeCustom("walletId", CustomType.ID,
              this@MerchantSweepMutation.walletId)
          writer.writeCustom("amount", CustomType.MONEY, this@MerchantSweepMutation.amount)
          writer.writeString("idempotencyKey", this@MerchantSweepMutation.idempotencyKey)
          // An undefined Input writes nothing. A defined Input holding null writes an explicit
          // null, because value?.rawValue is then null.
          if (this@MerchantSweepMutation.userInterface.defined) {
            writer.writeString("userInterface", this@MerchantSweepMutation.userInterface.value?.rawValue)
          }
        }
      }
    }

    // Uses the same keys as the marshaller but stores raw values, for example the UserInterface
    // enum itself rather than its rawValue. "Variable" argument references in RESPONSE_FIELDS are
    // resolved against this map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["walletId"] = walletId
      result["amount"] = amount
      result["idempotencyKey"] = idempotencyKey
      if (userInterface.defined) {
        result["userInterface"] = userInterface.value
      }
      return result
    }
  }

  /**
   * The parser calls this with a reader positioned on the data object, and it delegates to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A constant identifier used by Apollo's persisted-query support; it is not computed from
   * QUERY_DOCUMENT at runtime.
   */
  override fun operationId(): String =
      "2bf17a68d2b9898123b7fe8b44d446fd882db182b8fe31438ec2caf0d6e0e040"

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString and default-adapter overloads all lead into the BufferedSource overload above,
   * so parsing itself happens in one place.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so both of these overloads include
   * the full document text.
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
   * Compares every constructor value; the variables object plays no part in identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MerchantSweepMutation) return false

    if (walletId != other.walletId) return false
    if (amount != other.amount) return false
    if (idempotencyKey != other.idempotencyKey) return false
    if (userInterface != other.userInterface) return false

    return true
  }

  /**
   * A 31-multiplier fold over the same four fields as equals. Starting from walletId's hash h, the
   * result is 31·(31·(31·h + amount) + key) + userInterface.
   */
  override fun hashCode(): Int {
    var result = walletId.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + idempotencyKey.hashCode()
    result = 31 * result + userInterface.hashCode()
    return result
  }

  override fun toString(): String =
      "MerchantSweepMutation(walletId=$walletId, amount=$amount, idempotencyKey=$idempotencyKey, userInterface=$userInterface)"

  /**
   * The root of the response. merchantSweep is nullable because forObject declares the field
   * optional with the true flag.
   */
  class Data(
    val merchantSweep: MerchantSweep?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null merchantSweep is written as a null object value.
        it.writeObject(RESPONSE_FIELDS[0], merchantSweep?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is recorded as a "Variable" reference, so Apollo resolves its actual value
       * from valueMap() when it builds field keys.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("merchantSweep", "merchantSweep",
            mapOf<String, Any>("amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                "walletId" to mapOf("kind" to "Variable", "variableName" to "walletId"),
                "idempotencyKey" to mapOf("kind" to "Variable", "variableName" to "idempotencyKey"),
                "userInterface" to mapOf("kind" to "Variable", "variableName" to "userInterface")),
            true, null)
      )

      /**
       * The reader is positioned on the data object, and the lambda reads the nested object with
       * its own reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val merchantSweep = reader.readObject<MerchantSweep>(RESPONSE_FIELDS[0])
        { reader -> MerchantSweep.invoke(reader) }
        return Data(merchantSweep)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (merchantSweep != other.merchantSweep) return false

      return true
    }

    override fun hashCode(): Int {
      // Yields 0 for a null merchantSweep, which stays consistent with equals treating two nulls
      // as equal.
      var result = merchantSweep?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(merchantSweep=$merchantSweep)"
  }

  /**
   * The sweep result object. It requests only __typename and id, matching the selection set in
   * QUERY_DOCUMENT.
   */
  class MerchantSweep(
    val __typename: String,
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast to CustomTypeField holds only because RESPONSE_FIELDS[1] is built with
        // forCustomType.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): MerchantSweep {
        // The !! throws if the response lacks __typename, which the field marks as required with
        // the false flag. id may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        return MerchantSweep(__typename, id)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MerchantSweep) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "MerchantSweep(__typename=$__typename, id=$id)"
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MerchantSweepMutation"
    }

    /**
     * Each ${'$'} produces a literal $ for the GraphQL variables. trimMargin strips the "|"
     * margins, and the minifier collapses whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation MerchantSweepMutation(${'$'}walletId: ID!, ${'$'}amount: Money!, ${'$'}idempotencyKey: String!, ${'$'}userInterface: UserInterface) {
        |  merchantSweep(amount: ${'$'}amount, walletId: ${'$'}walletId, idempotencyKey: ${'$'}idempotencyKey, userInterface: ${'$'}userInterface) {
        |    __typename
        |    id
        |  }
        |}
      """.trimMargin()
      )
  }
}
