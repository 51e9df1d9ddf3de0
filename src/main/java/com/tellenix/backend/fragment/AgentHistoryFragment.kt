/*
 * Holds the Wallet fields picked by FRAGMENT_DEFINITION and converts them between an Apollo
 * response and this value. Reading goes through Mapper, which calls the companion invoke, and
 * writing goes through marshaller. Both index the shared RESPONSE_FIELDS array, so positions 0 to
 * 2 must stay aligned with the constructor fields. Equality and hashing compare all three fields.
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

class AgentHistoryFragment(
  val __typename: kotlin.String,
  val id: kotlin.String,
  val balance: CurrencyAmount
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The id and balance entries are built with forCustomType, which is why these casts to
    // CustomTypeField hold.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AgentHistoryFragment) return false
    return __typename == other.__typename &&
        id == other.id &&
        balance == other.balance
  }

  override fun hashCode(): Int {
    // Folds the fields in the same order that equals compares them, so equal fragments get equal
    // hashes.
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + balance.hashCode()
    return result
  }

  override fun toString(): kotlin.String =
      "AgentHistoryFragment(__typename=$__typename, id=$id, balance=$balance)"

  companion object {
    /**
     * The false argument marks each field as not optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null)
    )

    val FRAGMENT_DEFINITION: kotlin.String = """
    |fragment AgentHistoryFragment on Wallet {
    |  __typename
    |  id
    |  balance
    |}
    """.trimMargin()

    /**
     * Each !! throws NullPointerException when the reader yields null, for example when balance is
     * absent.
     */
    operator fun invoke(reader: ResponseReader): AgentHistoryFragment = AgentHistoryFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!,
      balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as
          ResponseField.CustomTypeField)!!
    )

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<AgentHistoryFragment> = ResponseFieldMapper.invoke { reader ->
      invoke(reader)
    }
  }
}
