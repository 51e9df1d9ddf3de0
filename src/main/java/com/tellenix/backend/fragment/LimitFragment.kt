/*
 * Maps a wallet's limit selection between Apollo's response reader, the model and the cache
 * writer. The companion's invoke reads each field by index from RESPONSE_FIELDS and hands the
 * nested dayLimit and monthLimit objects to the invoke of DayLimit and MonthLimit. Each marshaller
 * writes the same fields back in the same index order. Each of the three classes keeps its own
 * private RESPONSE_FIELDS, so an index means something only inside its own class. Mapper wraps
 * invoke in the form Apollo's parser takes.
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

/**
 * The limits of a wallet: the lowest balance it may reach, the cap per transfer, and what is left
 * of its daily and monthly allowance. A null perTransferLimit, dayLimit or monthLimit means that
 * limit does not apply to the wallet.
 */
data class LimitFragment(
  val __typename: String,
  val id: String,
  val balance: CurrencyAmount,
  val limitBalMin: CurrencyAmount,
  val perTransferLimit: CurrencyAmount?,
  val dayLimit: DayLimit?,
  val monthLimit: MonthLimit?,
  val overdraftMaxLimit: CurrencyAmount
) : GraphqlFragment {
  /**
   * Writes each field under the same index that invoke reads it from. A nested limit that is null
   * is written as a null object, not left out.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because index 1 was built with forCustomType. Reordering
      // RESPONSE_FIELDS without moving these indices would throw ClassCastException, or write a
      // value under another field's name.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, limitBalMin)
      // perTransferLimit may be null here; its entry is declared optional, so null is written as
      // it is.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, perTransferLimit)
      writer.writeObject(RESPONSE_FIELDS[5], dayLimit?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], monthLimit?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, overdraftMaxLimit)
    }

  /**
   * The day's allowance and how much of it is left.
   */
  data class DayLimit(
    val __typename: String,
    val total: CurrencyAmount,
    val remaining: CurrencyAmount
  ) {
    /**
     * Writes the nested limit's three fields. LimitFragment's marshaller calls this only when
     * dayLimit is not null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, total)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, remaining)
      }

    companion object {
      /**
       * Reads from the reader positioned on the dayLimit object. Every value is forced with !!, so
       * a day limit whose remaining is null throws NullPointerException. Because this runs inside
       * LimitFragment's invoke, that failure ends the parse of the whole fragment.
       */
      operator fun invoke(reader: ResponseReader): DayLimit = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // readCustomType turns the JSON scalar into a CurrencyAmount through the adapter
          // registered for CustomType.MONEY. The type argument must match what that adapter
          // produces.
          val total = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val remaining = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          DayLimit(__typename = __typename, total = total, remaining = remaining)
        }

      /**
       * Every entry is marked required by its false argument, matching the !! in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("total", "total", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("remaining", "remaining", null, false, CustomType.MONEY, null)
      )
    }
  }

  /**
   * The month's allowance and how much of it is left.
   */
  data class MonthLimit(
    val __typename: String,
    val total: CurrencyAmount,
    val remaining: CurrencyAmount
  ) {
    /**
     * Same layout and rules as DayLimit's marshaller, over MonthLimit's own RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, total)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, remaining)
      }

    companion object {
      /**
       * As with DayLimit, a null total or remaining throws and aborts the enclosing LimitFragment
       * read.
       */
      operator fun invoke(reader: ResponseReader): MonthLimit = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val total = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val remaining = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
          MonthLimit(__typename = __typename, total = total, remaining = remaining)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("total", "total", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("remaining", "remaining", null, false, CustomType.MONEY, null)
      )
    }
  }

  companion object {
    /**
     * Reads the fields in RESPONSE_FIELDS order. The five forced reads throw NullPointerException
     * when the response holds null or lacks the field; perTransferLimit, dayLimit and monthLimit
     * stay null instead. For example, a wallet answered with dayLimit null gets dayLimit == null
     * without DayLimit's invoke running, while a null balance fails the whole fragment.
     */
    operator fun invoke(reader: ResponseReader): LimitFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read as a String, so the adapter for CustomType.ID must yield a String.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val balance = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val limitBalMin = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val perTransferLimit = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val dayLimit = readObject<DayLimit>(RESPONSE_FIELDS[5]) { reader ->
          DayLimit(reader)
        }
        val monthLimit = readObject<MonthLimit>(RESPONSE_FIELDS[6]) { reader ->
          MonthLimit(reader)
        }
        val overdraftMaxLimit = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
        LimitFragment(__typename = __typename, id = id, balance = balance, limitBalMin = limitBalMin,
            perTransferLimit = perTransferLimit, dayLimit = dayLimit, monthLimit = monthLimit,
            overdraftMaxLimit = overdraftMaxLimit)
      }

    /**
     * The text SendMutation inlines where it spreads ...LimitFragment.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment LimitFragment on Wallet {
        |  __typename
        |  id
        |  balance
        |  limitBalMin
        |  perTransferLimit
        |  dayLimit {
        |    __typename
        |    total
        |    remaining
        |  }
        |  monthLimit {
        |    __typename
        |    total
        |    remaining
        |  }
        |  overdraftMaxLimit
        |}
        """.trimMargin()

    /**
     * The index order here fixes the meaning of every RESPONSE_FIELDS[n] in invoke and marshaller.
     * The true flags on entries 4 to 6 match the three nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null),
        ResponseField.forCustomType("limitBalMin", "limitBalMin", null, false, CustomType.MONEY, null),
        ResponseField.forCustomType("perTransferLimit", "perTransferLimit", null, true, CustomType.MONEY, null),
        ResponseField.forObject("dayLimit", "dayLimit", null, true, null),
        ResponseField.forObject("monthLimit", "monthLimit", null, true, null),
        ResponseField.forCustomType("overdraftMaxLimit", "overdraftMaxLimit", null, false, CustomType.MONEY, null)
    )

    /**
     * Wraps invoke as a ResponseFieldMapper, the form Apollo's response parsing takes.
     */
    fun Mapper(): ResponseFieldMapper<LimitFragment> =
        ResponseFieldMapper.invoke<LimitFragment> { invoke(it) }
  }
}
