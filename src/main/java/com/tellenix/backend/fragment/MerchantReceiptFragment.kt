/*
 * Converts one GraphQL history entry between Apollo's response reader and writer and Kotlin data
 * classes. The outer class holds the seven fields every entry has. Each nested As… class holds
 * those same seven plus the fields of one concrete entry type. Reading starts at the companion's
 * invoke (reached through Mapper), which reads the common fields and then tries each of seven
 * conditional fragments against the same response object, so at most one nested property is filled
 * for a given __typename. Writing runs the other way: the outer marshaller writes the common
 * fields, then hands off to whichever nested marshaller is non-null. Every reader and writer
 * indexes its own RESPONSE_FIELDS array by position, so that array's order, the read calls, the
 * write calls and FRAGMENT_DEFINITION must be kept in step.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.util.Date

/**
 * Result of reading one HistoryEntry. The seven common properties are always set, although summary
 * may be null. The seven as… properties are null except the one, if any, whose type condition
 * matched __typename. An entry whose __typename is none of the seven listed types still yields an
 * object, with all seven of them null.
 */
data class MerchantReceiptFragment(
  val __typename: String,
  val id: String,
  val summary: String?,
  val whenEntered: Date,
  val amount: CurrencyAmount,
  val isPending: Boolean,
  val isCancelled: Boolean,
  val asAgentTransactionEntry: AsAgentTransactionEntry?,
  val asBillPaymentEntry: AsBillPaymentEntry?,
  val asMerchantSaleEntry: AsMerchantSaleEntry?,
  val asMerchantRefundEntry: AsMerchantRefundEntry?,
  val asTransferSentEntry: AsTransferSentEntry?,
  val asTransferSentReversalEntry: AsTransferSentReversalEntry?,
  val asMerchantSweepSentEntry: AsMerchantSweepSentEntry?
) : GraphqlFragment {
  /**
   * Writes the common fields in the index order of the companion's RESPONSE_FIELDS. Each safe call
   * below hands writeFragment null when that subtype property is null, so only a present subtype
   * adds its extra fields.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast selects the custom-scalar overload. It throws ClassCastException if index 1 ever
      // stops being a custom-type descriptor, so every index used here must follow the array.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], summary)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
      writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
      writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
      // A subtype marshaller writes the seven common fields again under the same response names
      // used above, then writes its own fields.
      writer.writeFragment(asAgentTransactionEntry?.marshaller())
      writer.writeFragment(asBillPaymentEntry?.marshaller())
      writer.writeFragment(asMerchantSaleEntry?.marshaller())
      writer.writeFragment(asMerchantRefundEntry?.marshaller())
      writer.writeFragment(asTransferSentEntry?.marshaller())
      writer.writeFragment(asTransferSentReversalEntry?.marshaller())
      writer.writeFragment(asMerchantSweepSentEntry?.marshaller())
    }

  /**
   * AgentTransactionEntry shape: the seven shared fields plus isDeposit and agentName. Both added
   * fields are non-optional in the descriptors, so both are read with !!.
   */
  data class AsAgentTransactionEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val isDeposit: Boolean,
    val agentName: String
  ) {
    /**
     * Writes the nine fields in descriptor order, with isDeposit and agentName at indexes 7 and 8
     * after the shared ones.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeBoolean(RESPONSE_FIELDS[7], isDeposit)
        writer.writeString(RESPONSE_FIELDS[8], agentName)
      }

    companion object {
      /**
       * Builds the subtype from the reader the outer invoke passes in, reading the common fields a
       * second time. Each !! throws NullPointerException when a required field comes back null.
       * The exception propagates out of the outer invoke, so a malformed entry fails the whole
       * read instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): AsAgentTransactionEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          // summary is the only shared field whose descriptor is optional, so it is read without
          // !! and may stay null.
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          val isDeposit = readBoolean(RESPONSE_FIELDS[7])!!
          val agentName = readString(RESPONSE_FIELDS[8])!!
          AsAgentTransactionEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              isDeposit = isDeposit, agentName = agentName)
        }

      /**
       * Field descriptors in read and write order. The arguments are response name, field name,
       * field arguments, optional flag, then the custom scalar type where there is one, then
       * conditions. The optional flag at each index matches whether the property is nullable and
       * whether its read uses !!.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forBoolean("isDeposit", "isDeposit", null, false, null),
          ResponseField.forString("agentName", "agentName", null, false, null)
          )
    }
  }

  /**
   * BillPaymentEntry shape. billName and billAccount are required strings, read and written at
   * indexes 7 and 8.
   */
  data class AsBillPaymentEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val billName: String,
    val billAccount: String
  ) {
    /**
     * Same write order as the descriptor array: the shared fields at 0 to 6, then billName and
     * billAccount.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeString(RESPONSE_FIELDS[7], billName)
        writer.writeString(RESPONSE_FIELDS[8], billAccount)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): AsBillPaymentEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          // A null billName or billAccount makes !! throw, even after the common fields have been
          // read without error.
          val billName = readString(RESPONSE_FIELDS[7])!!
          val billAccount = readString(RESPONSE_FIELDS[8])!!
          AsBillPaymentEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              billName = billName, billAccount = billAccount)
        }

      /**
       * Only summary is optional here. Every other descriptor, including the two bill fields, is
       * marked non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forString("billName", "billName", null, false, null),
          ResponseField.forString("billAccount", "billAccount", null, false, null))
    }
  }

  /**
   * MerchantSaleEntry shape with fourteen fields. Of the seven it adds, only grossAmount and
   * feeAmount are required. payerMobile is the response key under which the server's senderMobile
   * arrives.
   */
  data class AsMerchantSaleEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val isRefunded: Boolean?,
    val transferId: String?,
    val merchantUName: String?,
    /**
     * Mobile number of the customer who made the payment to the merchant.
     */
    val payerMobile: String?,
    val netAmount: CurrencyAmount?,
    val grossAmount: CurrencyAmount,
    val feeAmount: CurrencyAmount
  ) {
    /**
     * Writes all fourteen fields in descriptor order. Nullable values such as isRefunded,
     * transferId and netAmount are passed through as they are.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeBoolean(RESPONSE_FIELDS[7], isRefunded)
        // transferId uses the ID custom scalar like id, but its descriptor at index 8 is optional,
        // so a null value matches the schema selection.
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, transferId)
        writer.writeString(RESPONSE_FIELDS[9], merchantUName)
        writer.writeString(RESPONSE_FIELDS[10], payerMobile)
        writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, netAmount)
        writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, grossAmount)
        writer.writeCustom(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField, feeAmount)
      }

    companion object {
      /**
       * readCustomType<T> relies on the adapter for each scalar producing T: ID as String,
       * DATETIME as Date and MONEY as CurrencyAmount. A mismatch would surface when the value is
       * used as T.
       */
      operator fun invoke(reader: ResponseReader): AsMerchantSaleEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          // isRefunded, transferId, merchantUName, payerMobile and netAmount have optional
          // descriptors and are read without !!.
          val isRefunded = readBoolean(RESPONSE_FIELDS[7])
          val transferId = readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
          val merchantUName = readString(RESPONSE_FIELDS[9])
          val payerMobile = readString(RESPONSE_FIELDS[10])
          val netAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
          // grossAmount and feeAmount are the sale's only required additions. A sale entry missing
          // either one makes the read throw.
          val grossAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!
          val feeAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField)!!
          AsMerchantSaleEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              isRefunded = isRefunded, transferId = transferId, merchantUName = merchantUName, payerMobile =
              payerMobile, netAmount = netAmount, grossAmount = grossAmount, feeAmount = feeAmount)
        }

      /**
       * Index 10 reads the server field senderMobile under the response key payerMobile. The data
       * therefore carries payerMobile, and either string here must stay equal to the alias in
       * FRAGMENT_DEFINITION.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forBoolean("isRefunded", "isRefunded", null, true, null),
          ResponseField.forCustomType("transferId", "transferId", null, true, CustomType.ID, null),
          ResponseField.forString("merchantUName", "merchantUName", null, true, null),
          ResponseField.forString("payerMobile", "senderMobile", null, true, null),
          ResponseField.forCustomType("netAmount", "netAmount", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("grossAmount", "grossAmount", null, false, CustomType.MONEY,
          null), ResponseField.forCustomType("feeAmount", "feeAmount", null, false, CustomType.MONEY,
          null))
    }
  }

  /**
   * MerchantRefundEntry shape. Every field it adds is optional, and two are aliases:
   * maybeGrossAmount for grossAmount and originalPayerMobile for senderMobile.
   */
  data class AsMerchantRefundEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val merchantUName: String?,
    val netAmount: CurrencyAmount?,
    val maybeGrossAmount: CurrencyAmount?,
    /**
     * Original payer mobile number of the transaction being refunded.
     */
    val originalPayerMobile: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeString(RESPONSE_FIELDS[7], merchantUName)
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, netAmount)
        // Written under the response key maybeGrossAmount at index 9, not under grossAmount.
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, maybeGrossAmount)
        writer.writeString(RESPONSE_FIELDS[10], originalPayerMobile)
      }

    companion object {
      /**
       * All four refund-specific reads are optional, so apart from the shared fields this read
       * cannot fail on a null value.
       */
      operator fun invoke(reader: ResponseReader): AsMerchantRefundEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          val merchantUName = readString(RESPONSE_FIELDS[7])
          val netAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
          // Unlike the sale's grossAmount, a refund's gross amount is nullable. The alias keeps it
          // under its own key, so the sale's non-null grossAmount and this nullable value never
          // share one response name within the fragment.
          val maybeGrossAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
          val originalPayerMobile = readString(RESPONSE_FIELDS[10])
          AsMerchantRefundEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              merchantUName = merchantUName, netAmount = netAmount, maybeGrossAmount = maybeGrossAmount,
              originalPayerMobile = originalPayerMobile)
        }

      /**
       * Indexes 9 and 10 carry aliases. Response names maybeGrossAmount and originalPayerMobile
       * stand over server fields grossAmount and senderMobile, matching the refund block of
       * FRAGMENT_DEFINITION.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forString("merchantUName", "merchantUName", null, true, null),
          ResponseField.forCustomType("netAmount", "netAmount", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("maybeGrossAmount", "grossAmount", null, true, CustomType.MONEY,
          null),
          ResponseField.forString("originalPayerMobile", "senderMobile", null, true, null))
    }
  }

  /**
   * TransferSentEntry shape. recipientName and recipientMobile are both required.
   */
  data class AsTransferSentEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val recipientName: String,
    val recipientMobile: String
  ) {
    /**
     * Shared fields first, then recipientName at index 7 and recipientMobile at index 8.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeString(RESPONSE_FIELDS[7], recipientName)
        writer.writeString(RESPONSE_FIELDS[8], recipientMobile)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): AsTransferSentEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          // A transfer entry missing either recipient field makes !! throw.
          val recipientName = readString(RESPONSE_FIELDS[7])!!
          val recipientMobile = readString(RESPONSE_FIELDS[8])!!
          AsTransferSentEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              recipientName = recipientName, recipientMobile = recipientMobile)
        }

      /**
       * Both recipient descriptors are non-optional, which is why the reads above use !!.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forString("recipientName", "recipientName", null, false, null),
          ResponseField.forString("recipientMobile", "recipientMobile", null, false, null))
    }
  }

  /**
   * TransferSentReversalEntry shape. Here senderMobile is read under its own name and is required.
   * The sale and refund subtypes instead select senderMobile as optional, under the aliases
   * payerMobile and originalPayerMobile.
   */
  data class AsTransferSentReversalEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val senderName: String,
    val senderMobile: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeString(RESPONSE_FIELDS[7], senderName)
        writer.writeString(RESPONSE_FIELDS[8], senderMobile)
      }

    companion object {
      operator fun
      /**
       * Follows the same read pattern as the other subtypes. The operator modifier on the previous
       * line applies to this invoke.
       */
      invoke(reader: ResponseReader): AsTransferSentReversalEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          // !! on senderName and senderMobile makes a reversal entry without either value fail the
          // read.
          val senderName = readString(RESPONSE_FIELDS[7])!!
          val senderMobile = readString(RESPONSE_FIELDS[8])!!
          AsTransferSentReversalEntry(__typename = __typename, id = id, summary = summary,
              whenEntered = whenEntered, amount = amount, isPending = isPending, isCancelled =
              isCancelled, senderName = senderName, senderMobile = senderMobile)
        }

      /**
       * senderMobile appears unaliased only in this array. Its response name is the plain field
       * name, and it is non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forString("senderName", "senderName", null, false, null),
          ResponseField.forString("senderMobile", "senderMobile", null, false, null))
    }
  }

  /**
   * MerchantSweepSentEntry shape. It adds only the optional merchantUName to the shared fields.
   */
  data class AsMerchantSweepSentEntry(
    val __typename: String,
    val id: String,
    val summary: String?,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val merchantUName: String?
  ) {
    /**
     * Writes eight fields, ending with merchantUName at index 7.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], summary)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
        writer.writeString(RESPONSE_FIELDS[7], merchantUName)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): AsMerchantSweepSentEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val summary = readString(RESPONSE_FIELDS[2])
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isPending = readBoolean(RESPONSE_FIELDS[5])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
          // merchantUName is optional, so it is read without !! and may be null.
          val merchantUName = readString(RESPONSE_FIELDS[7])
          AsMerchantSweepSentEntry(__typename = __typename, id = id, summary = summary, whenEntered =
              whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
              merchantUName = merchantUName)
        }

      /**
       * The eight descriptors are the shared seven followed by an optional merchantUName.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
          null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forString("merchantUName", "merchantUName", null, true, null))
    }
  }

  /**
   * Holds the reading entry point, the fragment's query text and the outer descriptor array.
   */
  companion object {
    /**
     * Reads the common fields, then makes one readFragment call per subtype at indexes 7 to 13. A
     * call yields the nested object only when __typename appears in that descriptor's type
     * condition, and null otherwise. For example, with __typename "MerchantRefundEntry", indexes
     * 7, 8, 9, 11, 12 and 13 give null. Index 10 runs AsMerchantRefundEntry(reader), which reads
     * its eleven fields from the same entry.
     */
    operator fun invoke(reader: ResponseReader): MerchantReceiptFragment = reader.run {
        // __typename is required and read first. The fragment descriptors below match their type
        // conditions against this value.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val summary = readString(RESPONSE_FIELDS[2])
        val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val isPending = readBoolean(RESPONSE_FIELDS[5])!!
        val isCancelled = readBoolean(RESPONSE_FIELDS[6])!!
        // The nested reader handed to each lambda reads fields of the same entry object, which is
        // why every subtype reads the shared fields again.
        val asAgentTransactionEntry = readFragment<AsAgentTransactionEntry>(RESPONSE_FIELDS[7]) { reader ->
          AsAgentTransactionEntry(reader)
        }
        val asBillPaymentEntry = readFragment<AsBillPaymentEntry>(RESPONSE_FIELDS[8]) { reader ->
          AsBillPaymentEntry(reader)
        }
        // With __typename "MerchantSaleEntry", this is the only call that returns non-null, and
        // its lambda performs the fourteen reads of AsMerchantSaleEntry.
        val asMerchantSaleEntry = readFragment<AsMerchantSaleEntry>(RESPONSE_FIELDS[9]) { reader ->
          AsMerchantSaleEntry(reader)
        }
        val asMerchantRefundEntry = readFragment<AsMerchantRefundEntry>(RESPONSE_FIELDS[10]) { reader ->
          AsMerchantRefundEntry(reader)
        }
        val asTransferSentEntry = readFragment<AsTransferSentEntry>(RESPONSE_FIELDS[11]) { reader ->
          AsTransferSentEntry(reader)
        }
        val asTransferSentReversalEntry = readFragment<AsTransferSentReversalEntry>(RESPONSE_FIELDS[12]) { reader ->
          AsTransferSentReversalEntry(reader)
        }
        val asMerchantSweepSentEntry = readFragment<AsMerchantSweepSentEntry>(RESPONSE_FIELDS[13]) { reader ->
          AsMerchantSweepSentEntry(reader)
        }
        // Named arguments tie each value to its property, independent of the read order above.
        MerchantReceiptFragment(__typename = __typename, id = id, summary = summary, whenEntered =
            whenEntered, amount = amount, isPending = isPending, isCancelled = isCancelled,
            asAgentTransactionEntry = asAgentTransactionEntry, asBillPaymentEntry =
            asBillPaymentEntry, asMerchantSaleEntry = asMerchantSaleEntry, asMerchantRefundEntry =
            asMerchantRefundEntry, asTransferSentEntry = asTransferSentEntry,
            asTransferSentReversalEntry = asTransferSentReversalEntry, asMerchantSweepSentEntry =
            asMerchantSweepSentEntry)
      }

    /**
     * GraphQL text of the fragment, with the leading "|" margin removed by trimMargin. Its
     * selections and aliases are the ones RESPONSE_FIELDS encodes. A field added here therefore
     * needs a descriptor, a property, a read and a write to match.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment MerchantReceiptFragment on HistoryEntry {
        |  __typename
        |  id
        |  summary
        |  whenEntered
        |  amount
        |  isPending
        |  isCancelled
        |  ... on AgentTransactionEntry {
        |    isDeposit
        |    agentName
        |  }
        |  ... on BillPaymentEntry {
        |    billName
        |    billAccount
        |  }
        |  ... on MerchantSaleEntry {
        |    isRefunded
        |    transferId
        |    merchantUName
        |    payerMobile: senderMobile
        |    netAmount
        |    grossAmount
        |    feeAmount
        |  }
        |  ... on MerchantRefundEntry {
        |    merchantUName
        |    netAmount
        |    maybeGrossAmount: grossAmount
        |    originalPayerMobile: senderMobile
        |  }
        |  ... on TransferSentEntry {
        |    recipientName
        |    recipientMobile
        |  }
        |  ... on TransferSentReversalEntry {
        |    senderName
        |    senderMobile
        |  }
        |  ... on MerchantSweepSentEntry {
        |    merchantUName
        |  }
        |}
        """.trimMargin()

    /**
     * Indexes 0 to 6 are the shared fields. Indexes 7 to 13 are fragment descriptors, all named
     * __typename, that differ only in the single type named in their condition. Their order must
     * stay the order in which invoke reads them.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("summary", "summary", null, true, null),
        ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
        null), ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
        ResponseField.forBoolean("isPending", "isPending", null, false, null),
        ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("AgentTransactionEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("BillPaymentEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("MerchantSaleEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("MerchantRefundEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("TransferSentEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("TransferSentReversalEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
        arrayOf("MerchantSweepSentEntry")))))

    /**
     * Wraps invoke in Apollo's ResponseFieldMapper, the form in which this fragment's reading is
     * handed to the library. Each call builds a new mapper.
     */
    fun Mapper(): ResponseFieldMapper<MerchantReceiptFragment> =
        ResponseFieldMapper.invoke<MerchantReceiptFragment> { invoke(it) }
  }
}
