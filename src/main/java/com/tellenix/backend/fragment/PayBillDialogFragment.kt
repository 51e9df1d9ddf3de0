/*
 * Reads the paying wallet's id and its spread BillPayAmountFieldFragment into one model, and
 * writes them back for the cache. invoke reads __typename and id by index, then passes the same
 * reader to Fragments, which reads the spread's fields from the same JSON object. marshaller
 * writes in the same order and lets the spread's marshaller add its fields beside id.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType

/**
 * The paying wallet as the bill-pay dialog observes it. The dialog reads it only through the
 * spread BillPayAmountFieldFragment, which feeds its amount field; id gives the cache key the
 * dialog's handle points at.
 */
data class PayBillDialogFragment(
  val __typename: String,
  val id: String,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * The spread's fields are merged into this object, not nested, because Fragments writes through
   * writeFragment on the same writer.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      fragments.marshaller().marshal(writer)
    }

  data class Fragments(
    val billPayAmountFieldFragment: BillPayAmountFieldFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeFragment(billPayAmountFieldFragment.marshaller())
      }

    companion object {
      /**
       * If readFragment yields null for the spread, the !! throws, so a PayBillDialogFragment
       * never exists without its amount-field data.
       */
      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val billPayAmountFieldFragment = readFragment<BillPayAmountFieldFragment>(RESPONSE_FIELDS[0]) { reader ->
            BillPayAmountFieldFragment(reader)
          }!!
          Fragments(billPayAmountFieldFragment = billPayAmountFieldFragment)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
      )
    }
  }

  companion object {
    /**
     * Both reads are forced, so a wallet missing __typename or id throws NullPointerException
     * before the spread is read.
     */
    operator fun invoke(reader: ResponseReader): PayBillDialogFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val fragments = Fragments(reader)
        PayBillDialogFragment(__typename = __typename, id = id, fragments = fragments)
      }

    /**
     * An operation that spreads ...PayBillDialogFragment must append this text and
     * BillPayAmountFieldFragment's.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment PayBillDialogFragment on Wallet {
        |  __typename
        |  id
        |  ...BillPayAmountFieldFragment
        |}
        """.trimMargin()

    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Wraps invoke as the ResponseFieldMapper that Apollo's parser takes.
     */
    fun Mapper(): ResponseFieldMapper<PayBillDialogFragment> =
        ResponseFieldMapper.invoke<PayBillDialogFragment> { invoke(it) }
  }
}
