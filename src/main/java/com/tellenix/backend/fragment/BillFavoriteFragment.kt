/*
 * Holds one bill favorite read from a GraphQL response, with its nested fields and optional
 * balance, and converts it between Apollo response readers and writers. Reading starts at the
 * companion invoke(reader) or Mapper(), which reads each value by index from RESPONSE_FIELDS and
 * hands nested objects to the invoke of Field or Balance. Writing goes through marshaller(), which
 * writes the same indices in the same order. Each class keeps its own RESPONSE_FIELDS array, and
 * both directions use it, so reordering an array changes what both read and write.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType

data class BillFavoriteFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val fields: List<Field>,
  val balance: Balance?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only while entry 1 is built with forCustomType and CustomType.ID; changing
    // that entry makes this cast throw.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // Each element of the list is written as a nested object through that element's own
    // marshaller.
    writer.writeList(RESPONSE_FIELDS[3], fields) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    // A null balance writes a null object, which matches the optional flag on entry 4.
    writer.writeObject(RESPONSE_FIELDS[4], balance?.marshaller())
  }

  data class Field(
    val __typename: String,
    val name: String,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], value)
      }

    companion object {
      /**
       * The fourth argument is Apollo's optional flag, and only value is marked optional, to match
       * its nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BillFavoriteFragment.Field {
            // The !! throws a NullPointerException when a required value is missing, so a
            // malformed response fails here rather than yielding a partial object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!

            val name = reader.readString(RESPONSE_FIELDS[1])!!

            // No assertion here, so a null value passes through to the model.
            val value = reader.readString(RESPONSE_FIELDS[2])

            return BillFavoriteFragment.Field(
                __typename = __typename,
                name = name,
                value = value
            )
        }
    }
  }

  data class Balance(
    val __typename: String,
    val balanceText: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], balanceText)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("balanceText", "balanceText", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BillFavoriteFragment.Balance {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!

            val balanceText = reader.readString(RESPONSE_FIELDS[1])!!

            return BillFavoriteFragment.Balance(
                __typename = __typename,
                balanceText = balanceText
            )
        }
    }
  }

  companion object {
    /**
     * The array order fixes the indices that marshaller() and invoke() both use; fields is
     * required and balance is optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("fields", "fields", null, false, null),
      ResponseField.forObject("balance", "balance", null, true, null)
    )

    /**
     * The selection names in this query text must match the response names in RESPONSE_FIELDS, or
     * the reads find no data.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BillFavoriteFragment on BillFavorite {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  fields {\n" +
        "    __typename\n" +
        "    name\n" +
        "    value\n" +
        "  }\n" +
        "  balance {\n" +
        "    __typename\n" +
        "    balanceText\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): BillFavoriteFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!

            // The ID custom type is read back as a String, which is the type of the id property.
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

            val name = reader.readString(RESPONSE_FIELDS[2])!!

            // The !! on the list and the map { it!! } throw if the list or any one of its elements
            // is null, so fields never holds nulls.
            val fields = reader.readList<BillFavoriteFragment.Field>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<BillFavoriteFragment.Field> { itemReader ->
                        BillFavoriteFragment.Field(
                            reader = itemReader
                        )
                    }
                }!!.map { it!! }

            val balance =
                    reader.readObject<BillFavoriteFragment.Balance>(RESPONSE_FIELDS[4]) {
                    BillFavoriteFragment.Balance(
                        reader = it
                    )
                }

            return BillFavoriteFragment(
                __typename= __typename,
                id = id,
                name = name,
                fields = fields,
                balance = balance
            )
        }

    /**
     * Gives Apollo a ResponseFieldMapper that delegates to invoke(reader); the suppression allows
     * the capitalized function name.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BillFavoriteFragment> = ResponseFieldMapper.invoke {
      BillFavoriteFragment(it)
    }
    }
  }
