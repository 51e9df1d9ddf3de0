/*
 * Reads a sweep target and its receiving wallet from Apollo's response reader into models, and
 * writes them back for the cache. The companion's invoke reads the target's fields by index and
 * hands the nested wallet object to Wallet's invoke. Each marshaller writes the same fields back
 * in the same order. Every field is required, so any null in the response makes parsing fail.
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
 * A place the merchant can sweep money to, with the wallet that receives it. country is the
 * wallet's ISO2 code.
 */
data class MerchantSweepFragment(
  val __typename: String,
  val id: String,
  val wallet: Wallet
) : GraphqlFragment {
  /**
   * The wallet is written by its own marshaller under index 2, nested as an object rather than
   * flattened into the target.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], wallet.marshaller())
    }

  data class Wallet(
    val __typename: String,
    val id: String,
    val country: String,
    val mobile: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], country)
        writer.writeString(RESPONSE_FIELDS[3], mobile)
        writer.writeString(RESPONSE_FIELDS[4], name)
      }

    companion object {
      /**
       * All five wallet fields are forced with !!. A wallet lacking mobile or name, for instance,
       * throws NullPointerException and fails the enclosing MerchantSweepFragment read.
       */
      operator fun invoke(reader: ResponseReader): Wallet = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val country = readString(RESPONSE_FIELDS[2])!!
          val mobile = readString(RESPONSE_FIELDS[3])!!
          val name = readString(RESPONSE_FIELDS[4])!!
          Wallet(__typename = __typename, id = id, country = country, mobile = mobile, name = name)
        }

      /**
       * Indices 2 to 4 are plain strings read with readString. Only index 1 is cast to
       * CustomTypeField, which holds because it was built with forCustomType.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("country", "country", null, false, null),
          ResponseField.forString("mobile", "mobile", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): MerchantSweepFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // readObject returns null for a null wallet without calling Wallet's invoke. The !! then
        // throws, matching the required flag on RESPONSE_FIELDS[2].
        val wallet = readObject<Wallet>(RESPONSE_FIELDS[2]) { reader ->
          Wallet(reader)
        }!!
        MerchantSweepFragment(__typename = __typename, id = id, wallet = wallet)
      }

    /**
     * The text the merchant operations inline where they spread ...MerchantSweepFragment.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment MerchantSweepFragment on MerchantSweepTarget {
        |  __typename
        |  id
        |  wallet {
        |    __typename
        |    id
        |    country
        |    mobile
        |    name
        |  }
        |}
        """.trimMargin()

    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("wallet", "wallet", null, false, null)
    )

    /**
     * Wraps invoke as the ResponseFieldMapper that Apollo's parser takes.
     */
    fun Mapper(): ResponseFieldMapper<MerchantSweepFragment> =
        ResponseFieldMapper.invoke<MerchantSweepFragment> { invoke(it) }
  }
}
