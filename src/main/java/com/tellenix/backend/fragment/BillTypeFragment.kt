/*
 * Converts the GraphQL BillType selection between Apollo's response reader/writer and nested
 * Kotlin data classes. Each nested class pairs a marshaller, which writes its fields in the order
 * of its RESPONSE_FIELDS array, with a companion invoke that reads them back in that same order.
 * The top-level invoke reads __typename, then the optional disableDetails object, then hands the
 * same reader to Fragments to read the PayableWalletFragment spread. FRAGMENT_DEFINITION holds the
 * query text whose shape these readers mirror.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class BillTypeFragment(
  val __typename: String,
  val disableDetails: DisableDetails?,
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null disableDetails is written as a null object rather than being skipped.
    writer.writeObject(RESPONSE_FIELDS[1], disableDetails?.marshaller())
    // Fragment fields go straight onto this writer, so they sit flat beside __typename instead of
    // under a nested key.
    fragments.marshaller().marshal(writer)
  }

  data class Fragments(
    val payableWalletFragment: PayableWalletFragment?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(payableWalletFragment?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BillType","PayableBusiness"))))
      )

      operator fun invoke(reader: ResponseReader): Fragments  = Fragments(
        payableWalletFragment = reader.readFragment(RESPONSE_FIELDS[0], { reader: ResponseReader -> PayableWalletFragment.invoke(reader) })
      )
    }
  }

  data class DisableDetails(
    val __typename: String,
    val asAirtimeDisableDetails: AsAirtimeDisableDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The inline fragment is null unless the details object is an AirtimeDisableDetails, so
      // other detail types produce only __typename.
      writer.writeFragment(asAirtimeDisableDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AirtimeDisableDetails"))))
      )

      operator fun invoke(reader: ResponseReader): DisableDetails  = DisableDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asAirtimeDisableDetails = reader.readFragment(RESPONSE_FIELDS[1], { reader: ResponseReader -> AsAirtimeDisableDetails.invoke(reader) })
      )
    }
  }

  data class AsAirtimeDisableDetails(
    val __typename: String,
    val disabledTelcos: List<DisabledTelco>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each telco is written as its own nested object through its own marshaller, keeping the
      // list order.
      writer.writeList(RESPONSE_FIELDS[1], disabledTelcos) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("disabledTelcos", "disabledTelcos", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsAirtimeDisableDetails  = AsAirtimeDisableDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disabledTelcos = reader.readList(RESPONSE_FIELDS[1], { reader -> reader.readObject { reader: ResponseReader -> DisabledTelco.invoke(reader) } })!!.map { it!! }
      )
    }
  }

  data class DisabledTelco(
    val __typename: String,
    val name: String,
    val numberFormatRe: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], numberFormatRe)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("numberFormatRe", "numberFormatRe", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DisabledTelco  = DisabledTelco(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        numberFormatRe = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * Wraps the companion invoke so Apollo can build this fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<BillTypeFragment> = ResponseFieldMapper { reader ->
      BillTypeFragment.invoke(reader)
    }

    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("disableDetails", "disableDetails", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )
    /**
     * Changing the selection here also requires changing the matching RESPONSE_FIELDS and readers,
     * or parsing falls out of step with the query.
     */
    val FRAGMENT_DEFINITION: String = "fragment BillTypeFragment on BillType {\n  __typename\n  ...PayableWalletFragment\n  disableDetails {\n    __typename\n    ... on AirtimeDisableDetails {\n      disabledTelcos {\n        __typename\n        name\n        numberFormatRe\n      }\n    }\n  }\n}"

    /**
     * The nested readers and Fragments read from the same reader, so the fields arrive in the
     * order declared above.
     */
    operator fun invoke(reader: ResponseReader): BillTypeFragment  = BillTypeFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      disableDetails = reader.readObject(RESPONSE_FIELDS[1], { reader: ResponseReader -> BillTypeFragment.DisableDetails.invoke(reader) }),
      fragments = BillTypeFragment.Fragments.invoke(reader)
    )
  }
}
