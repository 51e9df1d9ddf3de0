/*
 * Reads one wallet-history entry from a GraphQL response into HistoryNodeFragment and writes it
 * back out. The companion's invoke first reads the shared fields through the top-level
 * RESPONSE_FIELDS. It then asks the reader for each of eight type-conditioned fragments, and each
 * nested As type's own invoke reads the entry again through its own RESPONSE_FIELDS. Receipt lines
 * become one of the numbered BaseReceiptField types or, for bill payments, ReceiptField, and each
 * of these has its own reader and marshaller. The marshaller mirrors this path: the shared fields
 * by index, then whichever as-property is set. FRAGMENT_DEFINITION, every RESPONSE_FIELDS array,
 * each reader and each marshaller must list the fields at matching positions.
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
 * Model of the HistoryNodeFragment selection on HistoryEntry: one entry of a wallet's history. The
 * fields up to baseReceiptFields are present for every entry. The as-properties carry the fields of
 * one concrete entry type each, and at most one of them is non-null. Each nested As type repeats the
 * common fields, because its reader sees the whole entry, and has its own numbered BaseReceiptField
 * type for the receipt lines.
 */
data class HistoryNodeFragment(
  val __typename: String,
  val id: String,
  val whenEntered: Date,
  val amount: CurrencyAmount,
  val fee: CurrencyAmount?,
  val balance: CurrencyAmount?,
  val summary: String?,
  val isPending: Boolean,
  val isCancelled: Boolean,
  val baseReceiptFields: List<BaseReceiptField>?,
  val asAgentTransactionEntry: AsAgentTransactionEntry?,
  val asTransferReceivedEntry: AsTransferReceivedEntry?,
  val asTransferSentEntry: AsTransferSentEntry?,
  val asTransferReceivedReversalEntry: AsTransferReceivedReversalEntry?,
  val asTransferSentReversalEntry: AsTransferSentReversalEntry?,
  val asBillPaymentEntry: AsBillPaymentEntry?,
  val asUserLinkedAccountTransferB2WEntry: AsUserLinkedAccountTransferB2WEntry?,
  val asUserLinkedAccountTransferW2BEntry: AsUserLinkedAccountTransferW2BEntry?
) : GraphqlFragment {
  /**
   * Writes the shared fields by their indices in the top-level RESPONSE_FIELDS. It then hands the
   * writer to each as-property's marshaller in turn, and the one that is set writes its own copy
   * of the shared fields, plus any extras, under the same response names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id through balance are custom scalars (ID, DATETIME, MONEY), so each of these indices must
      // keep a forCustomType entry or the CustomTypeField cast fails with ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
      // fee and balance are nullable and can reach the writer as null; amount above is never null
      // in this type.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
      writer.writeString(RESPONSE_FIELDS[6], summary)
      // isPending and isCancelled are non-null Kotlin Booleans, so the response always gets true
      // or false for them.
      writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
      writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
      // baseReceiptFields may be null and is passed on unchanged; its items are written through
      // BaseReceiptFieldListWriter.
      writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, BaseReceiptFieldListWriter)
      // The safe call passes null to writeFragment for every as-property that is not set. So for
      // an entry built by invoke, only the as-property matching its __typename contributes fields.
      writer.writeFragment(asAgentTransactionEntry?.marshaller())
      writer.writeFragment(asTransferReceivedEntry?.marshaller())
      writer.writeFragment(asTransferSentEntry?.marshaller())
      writer.writeFragment(asTransferReceivedReversalEntry?.marshaller())
      writer.writeFragment(asTransferSentReversalEntry?.marshaller())
      // Example: an entry read with __typename BillPaymentEntry reaches this call with a
      // marshaller, while the other seven writeFragment calls get null.
      writer.writeFragment(asBillPaymentEntry?.marshaller())
      // The B2W and W2B marshallers write only shared fields, so for those types this call adds no
      // new names and only repeats the shared ones with equal values.
      writer.writeFragment(asUserLinkedAccountTransferB2WEntry?.marshaller())
      writer.writeFragment(asUserLinkedAccountTransferW2BEntry?.marshaller())
    }

  /**
   * Fields of an AgentTransactionEntry. agentName is its only addition to the shared fields, and
   * it is required.
   */
  data class AsAgentTransactionEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField1>?,
    val agentName: String
  ) {
    /**
     * Writes indices 0 to 10 of this type's own RESPONSE_FIELDS, the same array its invoke reads
     * by, so a change to that array shows up on both sides.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField1 values, written through
        // AsAgentTransactionBaseReceiptsWriter; a null list is passed on as null.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsAgentTransactionBaseReceiptsWriter)
        writer.writeString(RESPONSE_FIELDS[10], agentName)
      }

    /**
     * Holds this type's reader and field table. RESPONSE_FIELDS is private, so only this type's
     * invoke and marshaller index into it.
     */
    companion object {
      /**
       * Reads indices 0 to 10 in order. Any required field that reads null throws
       * NullPointerException at its !! before the constructor runs, so no half-built entry is
       * returned.
       */
      operator fun invoke(reader: ResponseReader): AsAgentTransactionEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // readList gives null when the list is absent, and map keeps that null. An empty list
          // stays empty, and a list such as [line, null] throws NullPointerException at the second
          // item.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsAgentTransactionBaseReceiptListReader)?.map { it!! }
          // agentName must be present: a null stops the read right here.
          val agentName = readString(RESPONSE_FIELDS[10])!!
          AsAgentTransactionEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              agentName = agentName
          )
        }

      /**
       * The first ten entries repeat the top-level array's shared fields, so indices 0 to 9 mean
       * the same in both arrays; agentName is appended at 10.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("agentName", "agentName", null, false, null)
      )
    }
  }

  /**
   * Fields of a TransferReceivedEntry: the sender's name and mobile and the send and receive
   * amounts. All four of these are required.
   */
  data class AsTransferReceivedEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField2>?,
    val senderName: String,
    val senderMobile: String,
    val sendAmount: CurrencyAmount,
    val receiveAmount: CurrencyAmount
  ) {
    /**
     * Writes indices 0 to 13 in order; the transfer fields follow the shared ones at 10 to 13.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField2 values, written through
        // AsTransferReceivedBaseReceiptsWriter; a null list is passed on as null.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsTransferReceivedBaseReceiptsWriter)
        writer.writeString(RESPONSE_FIELDS[10], senderName)
        writer.writeString(RESPONSE_FIELDS[11], senderMobile)
        // sendAmount and receiveAmount are MONEY scalars like amount, so they go through
        // writeCustom with the CustomTypeField cast and need forCustomType entries at 12 and 13.
        writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, sendAmount)
        writer.writeCustom(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField, receiveAmount)
      }

    companion object {
      /**
       * Reads in the same index order the marshaller writes, 0 to 13. A null in any required field
       * ends the read with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AsTransferReceivedEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField2: an absent list gives null, and a null item
          // throws.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsTransferReceivedBaseReceiptListReader)?.map { it!! }
          val senderName = readString(RESPONSE_FIELDS[10])!!
          val senderMobile = readString(RESPONSE_FIELDS[11])!!
          // Nothing here relates amount, sendAmount and receiveAmount to one another. Each is
          // taken as the response gives it, with no arithmetic or check between them.
          val sendAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!
          val receiveAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField)!!
          AsTransferReceivedEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              senderName = senderName,
              senderMobile = senderMobile,
              sendAmount = sendAmount,
              receiveAmount = receiveAmount
          )
        }

      /**
       * Matches the TransferReceivedEntry selection: the shared fields at 0 to 9, senderName and
       * senderMobile at 10 and 11, and the two MONEY amounts at 12 and 13.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("senderName", "senderName", null, false, null),
          ResponseField.forString("senderMobile", "senderMobile", null, false, null),
          ResponseField.forCustomType("sendAmount", "sendAmount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("receiveAmount", "receiveAmount", null, false, CustomType.MONEY, null)
      )
    }
  }

  /**
   * Fields of a TransferSentEntry. It mirrors AsTransferReceivedEntry, with recipientName and
   * recipientMobile at the indices the sender fields hold there.
   */
  data class AsTransferSentEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField3>?,
    val recipientName: String,
    val recipientMobile: String,
    val sendAmount: CurrencyAmount,
    val receiveAmount: CurrencyAmount
  ) {
    /**
     * Writes indices 0 to 13. A nullable fee or balance may be written as null; every other value
     * here is non-null by its Kotlin type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField3 values, written through
        // AsTransferSentEntryReceiptFieldsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsTransferSentEntryReceiptFieldsWriter)
        // recipientName and recipientMobile are plain strings, written with writeString and with
        // no formatting.
        writer.writeString(RESPONSE_FIELDS[10], recipientName)
        writer.writeString(RESPONSE_FIELDS[11], recipientMobile)
        writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, sendAmount)
        writer.writeCustom(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField, receiveAmount)
      }

    companion object {
      /**
       * Reads in the same index order the marshaller writes. Example: swapping entries 10 and 11
       * in RESPONSE_FIELDS would read recipientMobile into recipientName, and write it back there
       * too.
       */
      operator fun invoke(reader: ResponseReader): AsTransferSentEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField3 through AsTransferSentBaseReceiptListReader; a
          // null item throws NullPointerException.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsTransferSentBaseReceiptListReader)?.map { it!! }
          // Both recipient fields are required; an entry missing either one throws
          // NullPointerException here.
          val recipientName = readString(RESPONSE_FIELDS[10])!!
          val recipientMobile = readString(RESPONSE_FIELDS[11])!!
          // Both amounts are read as CurrencyAmount from the MONEY scalar that their field entries
          // name; a null in either one throws.
          val sendAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!
          val receiveAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField)!!
          AsTransferSentEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              recipientName = recipientName,
              recipientMobile = recipientMobile,
              sendAmount = sendAmount,
              receiveAmount = receiveAmount
          )
        }

      /**
       * Same layout as the TransferReceivedEntry table, with the recipient fields where the sender
       * fields are there.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("recipientName", "recipientName", null, false, null),
          ResponseField.forString("recipientMobile", "recipientMobile", null, false, null),
          ResponseField.forCustomType("sendAmount", "sendAmount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("receiveAmount", "receiveAmount", null, false, CustomType.MONEY, null)
      )
    }
  }

  /**
   * Fields of a TransferReceivedReversalEntry: the shared fields plus the sender, without the send
   * and receive amounts that AsTransferReceivedEntry has.
   */
  data class AsTransferReceivedReversalEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField4>?,
    val senderName: String,
    val senderMobile: String
  ) {
    /**
     * Writes indices 0 to 11 of this type's table.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField4 values, written through
        // AsTransferReceivedReversalBaseReceiptsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsTransferReceivedReversalBaseReceiptsWriter)
        writer.writeString(RESPONSE_FIELDS[10], senderName)
        writer.writeString(RESPONSE_FIELDS[11], senderMobile)
      }

    companion object {
      /**
       * Reads indices 0 to 11 and then builds the entry; any required field that reads null throws
       * NullPointerException before that.
       */
      operator fun invoke(reader: ResponseReader): AsTransferReceivedReversalEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField4: an absent list stays null, and an empty one
          // stays empty.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsTransferReceivedReversalBaseReceiptListReader)?.map { it!! }
          // senderName and senderMobile are required here, as they are in the non-reversal type.
          val senderName = readString(RESPONSE_FIELDS[10])!!
          val senderMobile = readString(RESPONSE_FIELDS[11])!!
          AsTransferReceivedReversalEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              senderName = senderName,
              senderMobile = senderMobile
          )
        }

      /**
       * Twelve entries: the ten shared ones and the two sender fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("senderName", "senderName", null, false, null),
          ResponseField.forString("senderMobile", "senderMobile", null, false, null)
      )
    }
  }

  /**
   * Fields of a TransferSentReversalEntry: the shared fields plus the recipient, with no send or
   * receive amounts.
   */
  data class AsTransferSentReversalEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField5>?,
    val recipientName: String,
    val recipientMobile: String
  ) {
    /**
     * Writes indices 0 to 11, with the recipient fields last.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField5 values, written through
        // AsTransferSentReversalEntryReceiptFieldsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsTransferSentReversalEntryReceiptFieldsWriter)
        writer.writeString(RESPONSE_FIELDS[10], recipientName)
        writer.writeString(RESPONSE_FIELDS[11], recipientMobile)
      }

    companion object {
      /**
       * Mirrors the marshaller above: the read order is indices 0 to 11.
       */
      operator fun invoke(reader: ResponseReader): AsTransferSentReversalEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField5 through
          // AsTransferSentReversalEntryReceiptFieldsReader; a null item throws.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsTransferSentReversalEntryReceiptFieldsReader)?.map { it!! }
          // recipientName is required; a reversal without it fails the read.
          val recipientName = readString(RESPONSE_FIELDS[10])!!
          val recipientMobile = readString(RESPONSE_FIELDS[11])!!
          AsTransferSentReversalEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              recipientName = recipientName,
              recipientMobile = recipientMobile
          )
        }

      /**
       * Twelve entries, with recipientName and recipientMobile at 10 and 11.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("recipientName", "recipientName", null, false, null),
          ResponseField.forString("recipientMobile", "recipientMobile", null, false, null)
      )
    }
  }

  /**
   * Fields of a BillPaymentEntry. It carries two receipt lists: baseReceiptFields, with the shared
   * BaseReceiptField6 lines, and receiptFields, with ReceiptField lines that have no formatType.
   */
  data class AsBillPaymentEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField6>?,
    val billId: String,
    val icon: String?,
    val receiptFields: List<ReceiptField>?
  ) {
    /**
     * Writes indices 0 to 12. Both lists may be null and are passed on unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Shared receipt lines, as BaseReceiptField6, go through AsBillPaymentBaseReceiptsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsBillPaymentBaseReceiptsWriter)
        // billId is written with writeString, not writeCustom: unlike id, its entry is a plain
        // string and not an ID scalar.
        writer.writeString(RESPONSE_FIELDS[10], billId)
        // icon is nullable and may be written as null.
        writer.writeString(RESPONSE_FIELDS[11], icon)
        // Bill-specific receipt lines, as ReceiptField, go through AsBillPaymentReceiptsWriter.
        writer.writeList(RESPONSE_FIELDS[12], receiptFields, AsBillPaymentReceiptsWriter)
      }

    companion object {
      /**
       * Reads indices 0 to 12. billId is required, while icon and both lists are optional.
       */
      operator fun invoke(reader: ResponseReader): AsBillPaymentEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Shared receipt lines come through AsBillPaymentBaseReceiptListReader: null stays null,
          // and a null item throws.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsBillPaymentBaseReceiptListReader)?.map { it!! }
          // billId is read as a plain string with readString; a null throws NullPointerException.
          val billId = readString(RESPONSE_FIELDS[10])!!
          val icon = readString(RESPONSE_FIELDS[11])
          // The second list is read through AsBillPaymentReceiptListReader. Example: an absent
          // receiptFields gives null and [] gives an empty list; either way baseReceiptFields is
          // unaffected.
          val receiptFields = readList(RESPONSE_FIELDS[12], AsBillPaymentReceiptListReader)?.map { it!! }
          AsBillPaymentEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields,
              billId = billId,
              icon = icon,
              receiptFields = receiptFields
          )
        }

      /**
       * Thirteen entries: the ten shared ones, then billId, icon and receiptFields. Only icon and
       * receiptFields are flagged optional among the three additions.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
          ResponseField.forString("billId", "billId", null, false, null),
          ResponseField.forString("icon", "icon", null, true, null),
          ResponseField.forList("receiptFields", "receiptFields", null, true, null)
      )
    }
  }

  /**
   * Fields of a UserLinkedAccountTransferB2WEntry, which adds nothing to the shared fields. A
   * non-null asUserLinkedAccountTransferB2WEntry is what marks an entry as this type.
   */
  data class AsUserLinkedAccountTransferB2WEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField7>?
  ) {
    /**
     * Writes only the ten shared fields, indices 0 to 9.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField7 values, written through
        // AsUserLinkedAccountTransferB2WEntryReceiptFieldsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsUserLinkedAccountTransferB2WEntryReceiptFieldsWriter)
      }

    companion object {
      /**
       * Reads the ten shared fields; there is nothing type-specific to read.
       */
      operator fun invoke(reader: ResponseReader): AsUserLinkedAccountTransferB2WEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField7; a null item throws NullPointerException.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsUserLinkedAccountTransferB2WEntryReceiptFieldsReader)?.map { it!! }
          AsUserLinkedAccountTransferB2WEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields
          )
        }

      /**
       * Only the ten shared entries, in the same order as the top-level array.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null)
      )
    }
  }

  /**
   * Fields of a UserLinkedAccountTransferW2BEntry. It has the same shape as the B2W type, and the
   * two are told apart only by which as-property holds the value.
   */
  data class AsUserLinkedAccountTransferW2BEntry(
    val __typename: String,
    val id: String,
    val whenEntered: Date,
    val amount: CurrencyAmount,
    val fee: CurrencyAmount?,
    val balance: CurrencyAmount?,
    val summary: String?,
    val isPending: Boolean,
    val isCancelled: Boolean,
    val baseReceiptFields: List<BaseReceiptField8>?
  ) {
    /**
     * Writes the ten shared fields, indices 0 to 9.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, whenEntered)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fee)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, balance)
        writer.writeString(RESPONSE_FIELDS[6], summary)
        writer.writeBoolean(RESPONSE_FIELDS[7], isPending)
        writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
        // Items here are BaseReceiptField8 values, written through
        // AsUserLinkedAccountTransferW2BEntryReceiptFieldsWriter.
        writer.writeList(RESPONSE_FIELDS[9], baseReceiptFields, AsUserLinkedAccountTransferW2BEntryReceiptFieldsWriter)
      }

    companion object {
      /**
       * Reads the ten shared fields in index order.
       */
      operator fun invoke(reader: ResponseReader): AsUserLinkedAccountTransferW2BEntry = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
          val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
          val summary = readString(RESPONSE_FIELDS[6])
          val isPending = readBoolean(RESPONSE_FIELDS[7])!!
          val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
          // Receipt lines become BaseReceiptField8: absent gives null, and [] gives an empty list.
          val baseReceiptFields = readList(RESPONSE_FIELDS[9], AsUserLinkedAccountTransferW2BEntryReceiptFieldsReader)?.map { it!! }
          AsUserLinkedAccountTransferW2BEntry(
              __typename = __typename,
              id = id,
              whenEntered = whenEntered,
              amount = amount,
              fee = fee,
              balance = balance,
              summary = summary,
              isPending = isPending,
              isCancelled = isCancelled,
              baseReceiptFields = baseReceiptFields
          )
        }

      /**
       * Ten shared entries. Adding a W2B-only field means appending it here and in the
       * constructor, the reader, the marshaller and FRAGMENT_DEFINITION together.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
          ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
          ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
          ResponseField.forString("summary", "summary", null, true, null),
          ResponseField.forBoolean("isPending", "isPending", null, false, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
          ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null)
      )
    }
  }

  /**
   * One line of the shared baseReceiptFields list. label and value are required; formatType is
   * optional and is kept as the raw string, with no conversion.
   */
  data class BaseReceiptField(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    /**
     * Writes label, value and formatType by index; a null formatType is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      /**
       * Reads the four fields in index order; a null label or value throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): BaseReceiptField = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          // No !! here: formatType may be missing. Example: a line with only label and value reads
          // with formatType null.
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      /**
       * Only formatType is flagged optional, matching the one read without !!.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsAgentTransactionEntry.baseReceiptFields. Its fields, nullability and table
   * equal BaseReceiptField's, so a change to the receipt-line selection has to be repeated in all
   * nine such types.
   */
  data class BaseReceiptField1(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      /**
       * Same read as BaseReceiptField: label and value are required, and formatType is optional.
       */
      operator fun invoke(reader: ResponseReader): BaseReceiptField1 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField1(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsTransferReceivedEntry.baseReceiptFields, with the same shape as
   * BaseReceiptField.
   */
  data class BaseReceiptField2(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField2 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          // formatType stays null when absent.
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField2(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsTransferSentEntry.baseReceiptFields, with the same shape as
   * BaseReceiptField.
   */
  data class BaseReceiptField3(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField3 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField3(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsTransferReceivedReversalEntry.baseReceiptFields.
   */
  data class BaseReceiptField4(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField4 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          // formatType is the only field that may read as null.
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField4(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsTransferSentReversalEntry.baseReceiptFields.
   */
  data class BaseReceiptField5(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField5 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField5(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsBillPaymentEntry.baseReceiptFields. It is not the element type of that
   * entry's receiptFields, which use ReceiptField.
   */
  data class BaseReceiptField6(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField6 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          // formatType is read without !!, so a bill line without it still builds.
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField6(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsUserLinkedAccountTransferB2WEntry.baseReceiptFields.
   */
  data class BaseReceiptField7(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField7 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField7(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * Element type of AsUserLinkedAccountTransferW2BEntry.baseReceiptFields.
   */
  data class BaseReceiptField8(
    val __typename: String,
    val label: String,
    val value: String,
    val formatType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], formatType)
      }

    companion object {
      operator fun invoke(reader: ResponseReader): BaseReceiptField8 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          val formatType = readString(RESPONSE_FIELDS[3])
          BaseReceiptField8(
              __typename = __typename,
              label = label,
              value = value,
              formatType = formatType
          )
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("formatType", "formatType", null, true, null)
      )
    }
  }

  /**
   * A line of AsBillPaymentEntry.receiptFields. It has only label and value, and no formatType,
   * matching the receiptFields selection.
   */
  data class ReceiptField(
    val __typename: String,
    val label: String,
    val value: String
  ) {
    /**
     * Writes the three fields by index; all of them are non-null by type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
      }

    companion object {
      /**
       * All three reads use !!, so any missing field throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): ReceiptField = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val label = readString(RESPONSE_FIELDS[1])!!
          val value = readString(RESPONSE_FIELDS[2])!!
          ReceiptField(__typename = __typename, label = label, value = value)
        }

      /**
       * Three entries, and none of them is flagged optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
      )
    }
  }

  /**
   * Holds the top-level reader, the fragment text, the field table and the Mapper that every read
   * of this fragment goes through.
   */
  companion object {
    /**
     * The common fields are read first, then each type fragment in index order. A null for a field
     * declared non-nullable throws NullPointerException from its !!, so no partly filled fragment
     * is returned.
     */
    operator fun invoke(reader: ResponseReader): HistoryNodeFragment = reader.run {
        // __typename is required; a missing one throws NullPointerException before any other field
        // is read.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val whenEntered = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // amount is required, but fee and balance below may be null. Example: an entry without a
        // fee reads fee as null and still builds.
        val amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val fee = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val summary = readString(RESPONSE_FIELDS[6])
        // Both flags are required and are read as non-null Booleans.
        val isPending = readBoolean(RESPONSE_FIELDS[7])!!
        val isCancelled = readBoolean(RESPONSE_FIELDS[8])!!
        // Shared receipt lines are read through BaseReceiptFieldListItemReader. map { it!! } keeps
        // a null list null but throws on a null item, such as the second item of [line, null].
        val baseReceiptFields = readList(RESPONSE_FIELDS[9], BaseReceiptFieldListItemReader)?.map { it!! }
        // Example: an entry with __typename TransferSentEntry gives null here and at every other
        // fragment index except 12.
        val asAgentTransactionEntry = readFragment(RESPONSE_FIELDS[10], AsAgentTransactionEntryReader)
        val asTransferReceivedEntry = readFragment(RESPONSE_FIELDS[11], AsTransferReceivedEntryReader)
        val asTransferSentEntry = readFragment(RESPONSE_FIELDS[12], AsTransferSentEntryReader)
        val asTransferReceivedReversalEntry = readFragment(RESPONSE_FIELDS[13], AsTransferReceivedReversalEntryReader)
        val asTransferSentReversalEntry = readFragment(RESPONSE_FIELDS[14], AsTransferSentReversalEntryReader)
        // For a BillPaymentEntry, this is the one readFragment call that returns a value, read by
        // AsBillPaymentEntryReader over the same entry.
        val asBillPaymentEntry = readFragment(RESPONSE_FIELDS[15], AsBillPaymentEntryReader)
        val asUserLinkedAccountTransferB2WEntry = readFragment(RESPONSE_FIELDS[16], AsUserLinkedAccountTransferB2WEntryReader)
        // An entry whose __typename matches none of the eight conditions keeps all eight
        // as-properties null and carries only the shared fields.
        val asUserLinkedAccountTransferW2BEntry = readFragment(RESPONSE_FIELDS[17], AsUserLinkedAccountTransferW2BEntryReader)
        // Built only after all eighteen reads above have succeeded.
        HistoryNodeFragment(
            __typename = __typename,
            id = id,
            whenEntered = whenEntered,
            amount = amount,
            fee = fee,
            balance = balance,
            summary = summary,
            isPending = isPending,
            isCancelled = isCancelled,
            baseReceiptFields = baseReceiptFields,
            asAgentTransactionEntry = asAgentTransactionEntry,
            asTransferReceivedEntry = asTransferReceivedEntry,
            asTransferSentEntry = asTransferSentEntry,
            asTransferReceivedReversalEntry = asTransferReceivedReversalEntry,
            asTransferSentReversalEntry = asTransferSentReversalEntry,
            asBillPaymentEntry = asBillPaymentEntry,
            asUserLinkedAccountTransferB2WEntry = asUserLinkedAccountTransferB2WEntry,
            asUserLinkedAccountTransferW2BEntry = asUserLinkedAccountTransferW2BEntry
        )
      }

    /**
     * The text the operations inline where they spread ...HistoryNodeFragment. Each response name
     * in it must equal the first argument of the matching ResponseField entry.
     */
    val FRAGMENT_DEFINITION: String =
        """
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

    /**
     * Entries 10 to 17 are the inline fragments keyed on __typename: each reads only when the
     * entry's __typename equals its type condition. Reader, marshaller and casts address fields by
     * position, so inserting or reordering an entry shifts every later index.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
        ResponseField.forCustomType("fee", "fee", null, true, CustomType.MONEY, null),
        ResponseField.forCustomType("balance", "balance", null, true, CustomType.MONEY, null),
        ResponseField.forString("summary", "summary", null, true, null),
        ResponseField.forBoolean("isPending", "isPending", null, false, null),
        ResponseField.forBoolean("isCancelled", "isCancelled", null, false, null),
        ResponseField.forList("baseReceiptFields", "baseReceiptFields", null, true, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("AgentTransactionEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("TransferReceivedEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("TransferSentEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("TransferReceivedReversalEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("TransferSentReversalEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("BillPaymentEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UserLinkedAccountTransferB2WEntry")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UserLinkedAccountTransferW2BEntry"))))
    )

    /**
     * Wraps invoke in a ResponseFieldMapper, so any ResponseReader positioned on a HistoryEntry
     * can be mapped to this type.
     */
    fun Mapper(): ResponseFieldMapper<HistoryNodeFragment> =
        ResponseFieldMapper.invoke<HistoryNodeFragment> { invoke(it) }
  }
}
