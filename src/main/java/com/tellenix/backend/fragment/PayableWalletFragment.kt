/*
 * Reads a payable entry, with its deal, its form fields and its saved favorites, into one model,
 * and writes it back for the cache. The companion's invoke reads scalars by index from
 * RESPONSE_FIELDS and hands the optional deal to Deal's invoke. It reads each list item as a Field
 * or Favorite; these pass the same reader to their Fragments, which read BillFieldsFragment or
 * BillFavoriteFragment from the item's own object. Each marshaller writes back in the order its
 * invoke reads, and each nested class keeps its own RESPONSE_FIELDS.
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
 * Something the user can pay from the bill-pay dialog (a bill type or a payable business): its
 * name and icon, the fields the dialog asks for, the favorites saved for it, and how payment
 * proceeds. iconUrl is null when no remote icon exists; icon then names the bundled one. deal is
 * null when no deal runs for it.
 */
data class PayableWalletFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val icon: String,
  val iconUrl: String?,
  val pollForPayment: Boolean,
  val hasBalanceInfo: Boolean,
  val deal: Deal?,
  val fields: List<Field>,
  val favorites: List<Favorite>
) : GraphqlFragment {
  /**
   * Writes iconUrl and deal as null when they are absent. The lists are written item by item
   * through each item's own marshaller, so the order of fields and favorites is kept.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], icon)
      // writeString takes null here because the iconUrl entry is declared optional.
      writer.writeString(RESPONSE_FIELDS[4], iconUrl)
      writer.writeBoolean(RESPONSE_FIELDS[5], pollForPayment)
      writer.writeBoolean(RESPONSE_FIELDS[6], hasBalanceInfo)
      writer.writeObject(RESPONSE_FIELDS[7], deal?.marshaller())
      // value?.forEach only satisfies the lambda's nullable parameter. fields itself is non-null,
      // so every item is written.
      writer.writeList(RESPONSE_FIELDS[8], fields) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[9], favorites) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

  /**
   * The deal's one-line text, shown as the dialog's hint.
   */
  data class Deal(
    val __typename: String,
    val shortDescription: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], shortDescription)
      }

    companion object {
      /**
       * Both values are forced, so a deal that arrives without shortDescription throws and fails
       * the whole PayableWalletFragment read. A null deal never reaches this code.
       */
      operator fun invoke(reader: ResponseReader): Deal = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val shortDescription = readString(RESPONSE_FIELDS[1])!!
          Deal(__typename = __typename, shortDescription = shortDescription)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("shortDescription", "shortDescription", null, false, null)
      )
    }
  }

  data class Field(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets BillFieldsFragment write its fields into the same item object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val billFieldsFragment: BillFieldsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
          writer.writeFragment(billFieldsFragment.marshaller())
        }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // Reads BillFieldsFragment from the field item's own object. A null result throws at
            // the !!, so every Field carries one.
            val billFieldsFragment = readFragment<BillFieldsFragment>(RESPONSE_FIELDS[0]) { reader ->
              BillFieldsFragment(reader)
            }!!
            Fragments(billFieldsFragment = billFieldsFragment)
          }

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * Passes the same reader to Fragments, so __typename and the spread's fields come from one
       * JSON object.
       */
      operator fun invoke(reader: ResponseReader): Field = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(reader)
          Field(__typename = __typename, fragments = fragments)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Favorite(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Same shape as Field's marshaller, with BillFavoriteFragment merged into the favorite item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val billFavoriteFragment: BillFavoriteFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
          writer.writeFragment(billFavoriteFragment.marshaller())
        }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // A null BillFavoriteFragment throws at the !!, so every Favorite carries one.
            val billFavoriteFragment = readFragment<BillFavoriteFragment>(RESPONSE_FIELDS[0]) { reader ->
              BillFavoriteFragment(reader)
            }!!
            Fragments(billFavoriteFragment = billFavoriteFragment)
          }

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Favorite = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(reader)
          Favorite(__typename = __typename, fragments = fragments)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Six values are forced; only iconUrl and deal may be null. A missing pollForPayment or
     * hasBalanceInfo throws rather than falling back to false.
     */
    operator fun invoke(reader: ResponseReader): PayableWalletFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val icon = readString(RESPONSE_FIELDS[3])!!
        // iconUrl is not forced, so a null in the response stays null.
        val iconUrl = readString(RESPONSE_FIELDS[4])
        val pollForPayment = readBoolean(RESPONSE_FIELDS[5])!!
        val hasBalanceInfo = readBoolean(RESPONSE_FIELDS[6])!!
        val deal = readObject<Deal>(RESPONSE_FIELDS[7]) { reader ->
          Deal(reader)
        }
        // The list must be present and may be empty, but a null item throws at map { it!! }. For
        // example, fields: [] gives an empty list, while fields: [item, null] throws
        // NullPointerException on the second item.
        val fields = readList<Field>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Field> { reader ->
            Field(reader)
          }
        }!!.map { it!! }
        // favorites follows the same rule: a missing list or a null item throws, and an empty list
        // is kept.
        val favorites = readList<Favorite>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Favorite> { reader ->
            Favorite(reader)
          }
        }!!.map { it!! }
        PayableWalletFragment(__typename = __typename, id = id, name = name, icon = icon, iconUrl =
            iconUrl, pollForPayment = pollForPayment, hasBalanceInfo = hasBalanceInfo, deal = deal,
            fields = fields, favorites = favorites)
      }

    /**
     * No operation document in the app inlines this fragment yet: an operation that spreads
     * ...PayableWalletFragment must append this text, BillFieldsFragment's and
     * BillFavoriteFragment's.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment PayableWalletFragment on PayableWallet {
        |  __typename
        |  id
        |  name
        |  icon
        |  iconUrl
        |  pollForPayment
        |  hasBalanceInfo
        |  deal {
        |    __typename
        |    shortDescription
        |  }
        |  fields {
        |    __typename
        |    ...BillFieldsFragment
        |  }
        |  favorites {
        |    __typename
        |    ...BillFavoriteFragment
        |  }
        |}
        """.trimMargin()

    /**
     * The true flags on iconUrl and deal match the only two nullable properties. Every other entry
     * is required, as the !! in invoke assumes.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
        ResponseField.forString("iconUrl", "iconUrl", null, true, null),
        ResponseField.forBoolean("pollForPayment", "pollForPayment", null, false, null),
        ResponseField.forBoolean("hasBalanceInfo", "hasBalanceInfo", null, false, null),
        ResponseField.forObject("deal", "deal", null, true, null),
        ResponseField.forList("fields", "fields", null, false, null),
        ResponseField.forList("favorites", "favorites", null, false, null)
    )

    /**
     * Wraps invoke as the ResponseFieldMapper that Apollo's parser takes.
     */
    fun Mapper(): ResponseFieldMapper<PayableWalletFragment> =
        ResponseFieldMapper.invoke<PayableWalletFragment> { invoke(it) }
  }
}
