package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType

/**
 * The wallet data behind the amount field of the bill-pay dialog, spread in PayBillDialogFragment.
 * It selects the wallet's id only: nothing in the app reads more of it yet, and a field added here
 * must be added to FRAGMENT_DEFINITION and RESPONSE_FIELDS alike.
 */
data class BillPayAmountFieldFragment(
  val __typename: String,
  val id: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

  companion object {
    operator fun invoke(reader: ResponseReader): BillPayAmountFieldFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        BillPayAmountFieldFragment(__typename = __typename, id = id)
      }

    val FRAGMENT_DEFINITION: String =
        """
        |fragment BillPayAmountFieldFragment on Wallet {
        |  __typename
        |  id
        |}
        """.trimMargin()

    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
    )

    fun Mapper(): ResponseFieldMapper<BillPayAmountFieldFragment> =
        ResponseFieldMapper.invoke<BillPayAmountFieldFragment> { invoke(it) }
  }
}
