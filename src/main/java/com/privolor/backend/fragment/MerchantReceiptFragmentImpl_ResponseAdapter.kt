/*
 * Converts a receipt entry between GraphQL JSON and MerchantReceiptFragment. fromJson makes one
 * pass over the object to collect the eight shared fields. It then uses the __typename from that
 * pass to test each inline-fragment type, and for every match it rewinds the reader and gives the
 * whole object to that type's adapter. The amount arrives as a single string holding a currency
 * and a number, and is turned into a CurrencyAmount. toJson writes the shared fields in
 * FIELD_NAMES order, then adds the fields of each non-null fragment to the same object.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.privolor.backend.type.Currency
import com.privolor.models.CurrencyAmount
import java.math.BigDecimal
import java.util.Date
import r1.FragmentUtil
import vk.DateAdapter
import xk.AgentTransactionEntry
import xk.AgentTransactionEntryAdapter
import xk.B2BPaymentEntry
import xk.B2BPaymentEntryAdapter
import xk.B2BRemotePaymentReceivedEntry
import xk.B2BRemotePaymentReceivedEntryAdapter
import xk.B2BRemotePaymentSentEntry
import xk.B2BRemotePaymentSentEntryAdapter
import xk.B2BScanPaymentReceivedEntry
import xk.B2BScanPaymentReceivedEntryAdapter
import xk.B2BScanPaymentSentEntry
import xk.B2BScanPaymentSentEntryAdapter
import xk.BaseReceiptFields
import xk.BaseReceiptFieldsAdapter
import xk.BillPaymentEntry
import xk.BillPaymentEntryAdapter
import xk.MerchantRefundEntry
import xk.MerchantRefundEntryAdapter
import xk.MerchantSaleEntry
import xk.MerchantSaleEntryAdapter
import xk.MerchantSweepReceivedEntry
import xk.MerchantSweepReceivedEntryAdapter
import xk.MerchantSweepSentEntry
import xk.MerchantSweepSentEntryAdapter
import xk.PayoutTransferEntry
import xk.PayoutTransferEntryAdapter
import xk.TransferFromSavingsEntry
import xk.TransferFromSavingsEntryAdapter
import xk.TransferReceivedReversalEntry
import xk.TransferReceivedReversalEntryAdapter
import xk.TransferSentEntry
import xk.TransferSentEntryAdapter
import xk.TransferSentReversalEntry
import xk.TransferSentReversalEntryAdapter
import xk.TransferToSavingsEntry
import xk.TransferToSavingsEntryAdapter

object MerchantReceiptFragmentImpl_ResponseAdapter {
/**
 * Holds no state apart from FIELD_NAMES, so one shared instance serves every conversion.
 */
object MerchantReceiptFragment : Adapter<com.privolor.backend.fragment.MerchantReceiptFragment> {
  /**
   * The position of each name is the index selectName reports, so it has to match the numbered
   * branches in fromJson; reordering this list without renumbering them would store values in the
   * wrong fields.
   */
  val FIELD_NAMES: List<String> = listOf("__typename", "id", "summary", "whenEntered", "amount",
      "isPending", "isCancelled", "baseReceiptFields")

  /**
   * Expects the reader already inside the object, since obj() wrapping opens and closes it; fields
   * may arrive in any order, and required ones are checked only once the whole object has been
   * read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.privolor.backend.fragment.MerchantReceiptFragment {
    // Each local stays null until its field is seen, so after the loop a null means the field was
    // absent or, for the nullable ones, sent as null.
    var __typename: String? = null
    var id: String? = null
    var summary: String? = null
    var whenEntered: Date? = null
    var amount: CurrencyAmount? = null
    var isPending: Boolean? = null
    var isCancelled: Boolean? = null
    var baseReceiptFields: List<BaseReceiptFields>? = null
    // The loop never sets these fragment locals; they are filled only after __typename is known.
    var onAgentTransactionEntry: AgentTransactionEntry? = null
    var onBillPaymentEntry: BillPaymentEntry? = null
    var onMerchantSaleEntry: MerchantSaleEntry? = null
    var onMerchantRefundEntry: MerchantRefundEntry? = null
    var onTransferSentEntry: TransferSentEntry? = null
    var onTransferSentReversalEntry: TransferSentReversalEntry? = null
    var onTransferReceivedReversalEntry: TransferReceivedReversalEntry? = null
    var onMerchantSweepSentEntry: MerchantSweepSentEntry? = null
    var onMerchantSweepReceivedEntry: MerchantSweepReceivedEntry? = null
    var onPayoutTransferEntry: PayoutTransferEntry? = null
    var onB2BScanPaymentReceivedEntry: B2BScanPaymentReceivedEntry? = null
    var onB2BScanPaymentSentEntry: B2BScanPaymentSentEntry? = null
    var onB2BRemotePaymentReceivedEntry: B2BRemotePaymentReceivedEntry? = null
    var onB2BRemotePaymentSentEntry: B2BRemotePaymentSentEntry? = null
    var onB2BPaymentEntry: B2BPaymentEntry? = null
    var onTransferToSavingsEntry: TransferToSavingsEntry? = null
    var onTransferFromSavingsEntry: TransferFromSavingsEntry? = null
    // Any index outside 0..7 reaches the else branch and ends the loop.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> whenEntered = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> {
          // The amount is sent as "<currency> <value>"
          val raw = reader.nextString()!!
          // Splitting on a single space has to give exactly two parts: for a raw value of "<code>
          // 12.50" the first part goes to Currency.Adapter.decode and "12.50" becomes a BigDecimal
          // of 12.50 that keeps its scale of 2.
          val split = raw.split(" ")
          if (split.size == 2) {
            amount = CurrencyAmount(Currency.Adapter.decode(split[0]), BigDecimal(split[1]))
          } else {
            // A value with no space gives one part, and a trailing space or two spaces in a row
            // gives three, so each ends here with IllegalStateException; a two-part value whose
            // second part is not a number throws NumberFormatException from the BigDecimal
            // constructor instead.
            error("Unable to parse CurrencyAmount")
          }
        }
        5 -> isPending = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null gives a null list; otherwise each element is read as an object by
        // BaseReceiptFieldsAdapter.
        7 -> baseReceiptFields =
            BaseReceiptFieldsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is checked before the fragments because every possibleTypes test below needs it;
    // when it is absent, kotlin.error raises IllegalStateException rather than the missingField
    // error used for the other required fields.
    if (__typename == null) {
      kotlin.error("__typename was not found")
    }
    // Each matching inline fragment is read again from the start of the object
    onAgentTransactionEntry =
        if (possibleTypes("AgentTransactionEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first loop already moved the reader to the end of the object, so without this rewind
      // the fragment adapter would find no fields left to read.
      reader.rewind()
      AgentTransactionEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    // Each test names a single type, so with __typename "BillPaymentEntry" only this branch reads
    // the object again and every other fragment local stays null.
    onBillPaymentEntry =
        if (possibleTypes("BillPaymentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      BillPaymentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onMerchantSaleEntry =
        if (possibleTypes("MerchantSaleEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      MerchantSaleEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onMerchantRefundEntry =
        if (possibleTypes("MerchantRefundEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      MerchantRefundEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onTransferSentEntry =
        if (possibleTypes("TransferSentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TransferSentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onTransferSentReversalEntry =
        if (possibleTypes("TransferSentReversalEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TransferSentReversalEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onTransferReceivedReversalEntry =
        if (possibleTypes("TransferReceivedReversalEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TransferReceivedReversalEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onMerchantSweepSentEntry =
        if (possibleTypes("MerchantSweepSentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      MerchantSweepSentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onMerchantSweepReceivedEntry =
        if (possibleTypes("MerchantSweepReceivedEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      MerchantSweepReceivedEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onPayoutTransferEntry =
        if (possibleTypes("PayoutTransferEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      PayoutTransferEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onB2BScanPaymentReceivedEntry =
        if (possibleTypes("B2BScanPaymentReceivedEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      B2BScanPaymentReceivedEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onB2BScanPaymentSentEntry =
        if (possibleTypes("B2BScanPaymentSentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      B2BScanPaymentSentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onB2BRemotePaymentReceivedEntry =
        if (possibleTypes("B2BRemotePaymentReceivedEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      B2BRemotePaymentReceivedEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onB2BRemotePaymentSentEntry =
        if (possibleTypes("B2BRemotePaymentSentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      B2BRemotePaymentSentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onB2BPaymentEntry =
        if (possibleTypes("B2BPaymentEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      B2BPaymentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onTransferToSavingsEntry =
        if (possibleTypes("TransferToSavingsEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TransferToSavingsEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    onTransferFromSavingsEntry =
        if (possibleTypes("TransferFromSavingsEntry").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TransferFromSavingsEntryAdapter.fromJson(reader, customScalarAdapters)
    } else null
    // A required field that is still null throws whatever FragmentUtil.missingField returns for
    // that name; only summary, baseReceiptFields and the fragment fields may be null in the
    // result.
    return com.privolor.backend.fragment.MerchantReceiptFragment(
      __typename = __typename,
      id = id ?: throw FragmentUtil.missingField(reader, "id"),
      summary = summary,
      whenEntered = whenEntered ?: throw FragmentUtil.missingField(reader, "whenEntered"),
      amount = amount ?: throw FragmentUtil.missingField(reader, "amount"),
      isPending = isPending ?: throw FragmentUtil.missingField(reader, "isPending"),
      isCancelled = isCancelled ?: throw FragmentUtil.missingField(reader, "isCancelled"),
      baseReceiptFields = baseReceiptFields,
      onAgentTransactionEntry = onAgentTransactionEntry,
      onBillPaymentEntry = onBillPaymentEntry,
      onMerchantSaleEntry = onMerchantSaleEntry,
      onMerchantRefundEntry = onMerchantRefundEntry,
      onTransferSentEntry = onTransferSentEntry,
      onTransferSentReversalEntry = onTransferSentReversalEntry,
      onTransferReceivedReversalEntry = onTransferReceivedReversalEntry,
      onMerchantSweepSentEntry = onMerchantSweepSentEntry,
      onMerchantSweepReceivedEntry = onMerchantSweepReceivedEntry,
      onPayoutTransferEntry = onPayoutTransferEntry,
      onB2BScanPaymentReceivedEntry = onB2BScanPaymentReceivedEntry,
      onB2BScanPaymentSentEntry = onB2BScanPaymentSentEntry,
      onB2BRemotePaymentReceivedEntry = onB2BRemotePaymentReceivedEntry,
      onB2BRemotePaymentSentEntry = onB2BRemotePaymentSentEntry,
      onB2BPaymentEntry = onB2BPaymentEntry,
      onTransferToSavingsEntry = onTransferToSavingsEntry,
      onTransferFromSavingsEntry = onTransferFromSavingsEntry
    )
  }

  /**
   * Writes names and values only, leaving the opening and closing of the object to the caller; the
   * shared fields come first in FIELD_NAMES order, then each non-null fragment's fields with no
   * wrapping name, matching the flat object that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.MerchantReceiptFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("summary")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

    writer.name("whenEntered")
    DateAdapter.toJson(writer, customScalarAdapters, value.whenEntered)

    writer.name("amount")
    // Writes the amount, then the name of the next field
    FragmentUtil.writeAmountAndName(value.amount, writer, "isPending")
    // No writer.name call comes before this value because writeAmountAndName already wrote
    // "isPending"; moving or dropping that call would leave this value without a name.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPending)

    writer.name("isCancelled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)

    writer.name("baseReceiptFields")
    BaseReceiptFieldsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.baseReceiptFields)

    // Fragment adapters are called without a name before them, so their fields join this same
    // object.
    value.onAgentTransactionEntry?.let { AgentTransactionEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onBillPaymentEntry?.let { BillPaymentEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onMerchantSaleEntry?.let { MerchantSaleEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onMerchantRefundEntry?.let { MerchantRefundEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onTransferSentEntry?.let { TransferSentEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onTransferSentReversalEntry?.let { TransferSentReversalEntryAdapter.toJson(writer, customScalarAdapters, value = it) }

    value.onTransferReceivedReversalEntry?.let { TransferReceivedReversalEntryAdapter.toJson(writer, customScalarAdapters, value = it)
    }

    // This fragment is not passed to MerchantSweepSentEntryAdapter; just its merchantUName is
    // written here, as a nullable string, so a null name still appears as JSON null.
    value.onMerchantSweepSentEntry?.let {
      writer.name("merchantUName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, it.merchantUName)

    }

    // Like the sweep-sent case above, only sendingMerchantName is written, directly rather than
    // through MerchantSweepReceivedEntryAdapter.
    value.onMerchantSweepReceivedEntry?.let {
      writer.name("sendingMerchantName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, it.sendingMerchantName)

    }

    value.onPayoutTransferEntry?.let { PayoutTransferEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onB2BScanPaymentReceivedEntry?.let {
      B2BScanPaymentReceivedEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onB2BScanPaymentSentEntry?.let { B2BScanPaymentSentEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onB2BRemotePaymentReceivedEntry?.let {
      B2BRemotePaymentReceivedEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onB2BRemotePaymentSentEntry?.let { B2BRemotePaymentSentEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onB2BPaymentEntry?.let { B2BPaymentEntryAdapter.toJson(writer, customScalarAdapters, it) }

    value.onTransferToSavingsEntry?.let { TransferToSavingsEntryAdapter.toJson(writer, customScalarAdapters, it) }

    // Fragments are written in the same fixed order in which fromJson tests them, whichever of
    // them are set.
    value.onTransferFromSavingsEntry?.let { TransferFromSavingsEntryAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
}
