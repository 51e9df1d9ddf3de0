/*
 * Sends a GraphQL mutation that pays a merchant an amount, then reads back the payment, the
 * balance of the wallet it drew from, and that wallet's last ten history entries. The outer class
 * holds the five inputs and gives them to the Apollo runtime through a variables object, along
 * with the query document, operation id and name. It passes request-body building to
 * OperationRequestBodyComposer and response parsing to SimpleOperationResponseParser. Parsing
 * descends Data, PayMerchant, Payment, SourceWallet, Fragments: each companion invoke reads its
 * own RESPONSE_FIELDS with a ResponseReader, and each marshaller writes those fields back in the
 * same order.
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
import com.tellenix.backend.fragment.MostRecentTxHistoryFragment
import com.tellenix.backend.type.ActionSource
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The mutation takes three required inputs and two optional ones, actionUrl and actionSource. For
 * the optional ones, an undefined Input leaves the variable out of the request entirely, while a
 * defined Input with a null value sends an explicit null. Every property is a val, so the
 * variables built from them stay fixed for the life of the instance.
 */
class PayMerchantMutation(
  val merchantId: String,
  val amount: CurrencyAmount,
  val idempotencyKey: String,
  val actionUrl: Input<String>,
  val actionSource: Input<ActionSource>
) : Mutation<PayMerchantMutation.Data, PayMerchantMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed hash string that identifies QUERY_DOCUMENT to the server. If the document is
   * edited without updating this value, the two are out of step.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The mutation's data type and its wrapped type are both Data, so wrapping returns its argument
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Data's companion invoke. That call reads payMerchant and, through nested invoke
   * calls, every object below it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser reads the JSON response and builds Data through responseFieldMapper. It uses the
   * given adapters to convert the ID and Money custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only the custom scalar adapters registered there apply.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses ScalarTypeAdapters.DEFAULT through the ByteString overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full minified document
   * is always sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same fixed flags as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick the persisted-query flags. For example, autoPersistQueries = true with
   * withQueryDocument = false asks the composer for a body that identifies the operation by
   * OPERATION_ID instead of carrying the document text.
   */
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
   * Two mutations are equal only if all five inputs match, compared in declaration order. Reusing
   * the same idempotencyKey and other inputs therefore gives equal instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayMerchantMutation) return false
    if (merchantId != other.merchantId) return false
    if (amount != other.amount) return false
    if (idempotencyKey != other.idempotencyKey) return false
    if (actionUrl != other.actionUrl) return false
    if (actionSource != other.actionSource) return false
    return true
  }

  /**
   * Combines the same five fields with the usual multiply-by-31 chain, so instances that are equal
   * under equals also hash equally.
   */
  override fun hashCode(): Int {
    var result = merchantId.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + idempotencyKey.hashCode()
    result = 31 * result + actionUrl.hashCode()
    result = 31 * result + actionSource.hashCode()
    return result
  }

  /**
   * Prints every input as it is, including amount and idempotencyKey.
   */
  override fun toString(): String = "PayMerchantMutation(merchantId=$merchantId, amount=$amount, idempotencyKey=$idempotencyKey, actionUrl=$actionUrl, actionSource=$actionSource)"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps the keys in insertion order. The two optional keys are added only when
    // their Input is defined, so an undefined Input has no key at all, not a key with a null
    // value.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["merchantId"] = merchantId
      this["amount"] = amount
      this["idempotencyKey"] = idempotencyKey
      if (actionUrl.defined) {
        this["actionUrl"] = actionUrl.value
      }
      if (actionSource.defined) {
        this["actionSource"] = actionSource.value
      }
    }

    // Writes the JSON variables. merchantId and amount pass through the ID and MONEY custom scalar
    // adapters. actionSource is written as its rawValue string, which is null when the Input is
    // defined with a null value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("merchantId", CustomType.ID, merchantId)
      writer.writeCustom("amount", CustomType.MONEY, amount)
      writer.writeString("idempotencyKey", idempotencyKey)
      if (actionUrl.defined) {
        writer.writeString("actionUrl", actionUrl.value)
      }
      if (actionSource.defined) {
        writer.writeString("actionSource", actionSource.value?.rawValue)
      }
    }
  }

  /**
   * Root of the parsed response. payMerchant is declared nullable in its ResponseField, so a null
   * field in the response produces a Data whose payMerchant is null instead of failing.
   */
  class Data(
    payMerchant: PayMerchant?
  ) : Operation.Data {
    val payMerchant: PayMerchant? = payMerchant

    /**
     * Writes payMerchant back under the same field descriptor used to read it. A null payMerchant
     * writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], payMerchant?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (payMerchant != other.payMerchant) return false
      return true
    }

    override fun hashCode(): Int {
      // A null payMerchant hashes to 0.
      var result = payMerchant?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(payMerchant=$payMerchant)"

    companion object {
      /**
       * The argument map records that merchantId, amount, idempotencyKey, actionUrl and
       * actionSource come from the variables with the same names. userInterface is the fixed
       * literal SMARTPHONE_APP, matching the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("payMerchant", "payMerchant", mapOf<String, Any>("merchantId" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantId"), "amount" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "idempotencyKey"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "idempotencyKey"),
              "userInterface" to "SMARTPHONE_APP", "actionUrl" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "actionUrl"), "actionSource" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "actionSource")), true, null)
      )

      /**
       * readObject calls the lambda only when the field holds an object, and returns null
       * otherwise.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          payMerchant = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            PayMerchant(reader)
          }
      )
    }
  }

  /**
   * Both fields are non-null, and the reader enforces this with !! in the companion invoke below.
   */
  class PayMerchant(
    __typename: String,
    payment: Payment
  ) {
    val __typename: String = __typename

    val payment: Payment = payment

    /**
     * The write order matches the RESPONSE_FIELDS indices used for reading: __typename at 0,
     * payment at 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], payment.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PayMerchant) return false
      if (__typename != other.__typename) return false
      if (payment != other.payment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + payment.hashCode()
      return result
    }

    override fun toString(): String = "PayMerchant(__typename=$__typename, payment=$payment)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("payment", "payment", null, false, null)
      )

      /**
       * Each !! throws NullPointerException if the response has no value for __typename or
       * payment.
       */
      operator fun invoke(reader: ResponseReader): PayMerchant = PayMerchant(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          payment = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            Payment(reader)
          }!!
      )
    }
  }

  /**
   * id and __typename are required. sourceWallet may be null, in which case it is neither read nor
   * written.
   */
  class Payment(
    __typename: String,
    id: String,
    sourceWallet: SourceWallet?
  ) {
    val __typename: String = __typename

    val id: String = id

    val sourceWallet: SourceWallet? = sourceWallet

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField. Index 1 is built with
      // forCustomType, so the cast holds only while the array order stays the same.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], sourceWallet?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payment) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (sourceWallet != other.sourceWallet) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (sourceWallet?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Payment(__typename=$__typename, id=$id, sourceWallet=$sourceWallet)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("sourceWallet", "sourceWallet", null, true, null)
      )

      /**
       * id is read through the ID scalar adapter as a String, and its !! makes a missing id throw.
       */
      operator fun invoke(reader: ResponseReader): Payment = Payment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          sourceWallet = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            SourceWallet(reader)
          }
      )
    }
  }

  /**
   * balance is a Money custom scalar read as CurrencyAmount. fragments carries the history fields
   * that the wallet selection spreads in.
   */
  class SourceWallet(
    __typename: String,
    id: String,
    balance: CurrencyAmount,
    fragments: Fragments
  ) {
    val __typename: String = __typename

    val id: String = id

    val balance: CurrencyAmount = balance

    val fragments: Fragments = fragments

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
      // The fragment's fields go into the same writer as __typename, id and balance, so they sit
      // flat in the wallet object, not nested under their own key.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SourceWallet) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (balance != other.balance) return false
      if (fragments != other.fragments) return false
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
          ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY,
              null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is read from the same reader, so the fragment's fields come from the same JSON
       * object as the wallet's own fields. Each !! makes a missing required field throw.
       */
      operator fun invoke(reader: ResponseReader): SourceWallet = SourceWallet(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!,
          balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField)!!,
          fragments = Fragments(reader)
      )
    }

    /**
     * Groups the fragment data spread into the wallet selection.
     */
    class Fragments(
      mostRecentTxHistoryFragment: MostRecentTxHistoryFragment
    ) {
      val mostRecentTxHistoryFragment: MostRecentTxHistoryFragment = mostRecentTxHistoryFragment

      /**
       * writeFragment merges the fragment's own marshaller output into the wallet object being
       * written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(mostRecentTxHistoryFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (mostRecentTxHistoryFragment != other.mostRecentTxHistoryFragment) return false
        return true
      }

      /**
       * The only field is non-null, so its hash is the whole hash.
       */
      override fun hashCode(): Int = mostRecentTxHistoryFragment.hashCode()

      override fun toString(): String = "Fragments(mostRecentTxHistoryFragment=$mostRecentTxHistoryFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field is built with no type conditions. The !! requires readFragment to
         * return a value, and a null result throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            mostRecentTxHistoryFragment =
                reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              MostRecentTxHistoryFragment(reader)
            }!!
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and must stay paired with QUERY_DOCUMENT.
     */
    private const val OPERATION_ID: String =
        "c8a056d9cdb62fbe8208cbd0c1382321af35414416f342bf82fbb91dd4ab33ad"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation PayMerchantMutation($merchantId: ID!, $amount: Money!, $idempotencyKey: String!, $actionUrl: String, $actionSource: ActionSource) {
     *   payMerchant(merchantId: $merchantId, amount: $amount, idempotencyKey: $idempotencyKey, userInterface: SMARTPHONE_APP, actionUrl: $actionUrl, actionSource: $actionSource) {
     *     __typename
     *     payment {
     *       __typename
     *       id
     *       sourceWallet {
     *         __typename
     *         id
     *         balance
     *         ...MostRecentTxHistoryFragment
     *       }
     *     }
     *   }
     * }
     * fragment MostRecentTxHistoryFragment on Wallet {
     *   __typename
     *   id
     *   historyConnection(last: 10, includePending: true, includeCancelled: true, sortAll: true) {
     *     __typename
     *     edges {
     *       __typename
     *       cursor
     *       node {
     *         __typename
     *         ...HistoryNodeFragment
     *       }
     *     }
     *   }
     * }
     * fragment HistoryNodeFragment on HistoryEntry {
     *   __typename
     *   id
     *   whenEntered
     *   amount
     *   fee
     *   balance
     *   summary
     *   isPending
     *   isCancelled
     *   baseReceiptFields {
     *     __typename
     *     label
     *     value
     *     formatType
     *   }
     *   ... on AgentTransactionEntry {
     *     agentName
     *   }
     *   ... on TransferReceivedEntry {
     *     senderName
     *     senderMobile
     *     sendAmount
     *     receiveAmount
     *   }
     *   ... on TransferSentEntry {
     *     recipientName
     *     recipientMobile
     *     sendAmount
     *     receiveAmount
     *   }
     *   ... on TransferReceivedReversalEntry {
     *     senderName
     *     senderMobile
     *   }
     *   ... on TransferSentReversalEntry {
     *     recipientName
     *     recipientMobile
     *   }
     *   ... on BillPaymentEntry {
     *     id
     *     billId
     *     icon
     *     receiptFields {
     *       __typename
     *       label
     *       value
     *     }
     *   }
     *   ... on UserLinkedAccountTransferB2WEntry {
     *     id
     *   }
     *   ... on UserLinkedAccountTransferW2BEntry {
     *     id
     *   }
     * }
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation PayMerchantMutation(${'$'}merchantId: ID!, ${'$'}amount: Money!, ${'$'}idempotencyKey: String!, ${'$'}actionUrl: String, ${'$'}actionSource: ActionSource) {
        |  payMerchant(merchantId: ${'$'}merchantId, amount: ${'$'}amount, idempotencyKey: ${'$'}idempotencyKey, userInterface: SMARTPHONE_APP, actionUrl: ${'$'}actionUrl, actionSource: ${'$'}actionSource) {
        |    __typename
        |    payment {
        |      __typename
        |      id
        |      sourceWallet {
        |        __typename
        |        id
        |        balance
        |        ...MostRecentTxHistoryFragment
        |      }
        |    }
        |  }
        |}
        |fragment MostRecentTxHistoryFragment on Wallet {
        |  __typename
        |  id
        |  historyConnection(last: 10, includePending: true, includeCancelled: true, sortAll: true) {
        |    __typename
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...HistoryNodeFragment
        |      }
        |    }
        |  }
        |}
        |fragment HistoryNodeFragment on HistoryEntry {
        |  __typename
        |  id
        |  whenEntered
        |  amount
        |  fee
        |  balance
        |  summary
        |  isPending
        |  isCancelled
        |  baseReceiptFields {
        |    __typename
        |    label
        |    value
        |    formatType
        |  }
        |  ... on AgentTransactionEntry {
        |    agentName
        |  }
        |  ... on TransferReceivedEntry {
        |    senderName
        |    senderMobile
        |    sendAmount
        |    receiveAmount
        |  }
        |  ... on TransferSentEntry {
        |    recipientName
        |    recipientMobile
        |    sendAmount
        |    receiveAmount
        |  }
        |  ... on TransferReceivedReversalEntry {
        |    senderName
        |    senderMobile
        |  }
        |  ... on TransferSentReversalEntry {
        |    recipientName
        |    recipientMobile
        |  }
        |  ... on BillPaymentEntry {
        |    id
        |    billId
        |    icon
        |    receiptFields {
        |      __typename
        |      label
        |      value
        |    }
        |  }
        |  ... on UserLinkedAccountTransferB2WEntry {
        |    id
        |  }
        |  ... on UserLinkedAccountTransferW2BEntry {
        |    id
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returned by name(). It matches the operation name declared in the mutation document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PayMerchantMutation"
    }
  }
}
