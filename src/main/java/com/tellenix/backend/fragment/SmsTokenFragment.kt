/*
 * Converts the SmsTokenFragment selection on an SMSToken between Apollo response readers and
 * writers and a flat data class. The companion invoke reads the five fields in declaration order.
 * The marshaller writes them back using the same RESPONSE_FIELDS entries, so the array, both
 * methods and FRAGMENT_DEFINITION must change together.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType

data class SmsTokenFragment(
  val __typename: String,
  val id: String,
  val mobile: String,
  val length: Int,
  val robocallsEnabled: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // id is an ID custom scalar, so it goes through the custom-type path, which needs the field
      // definition cast to CustomTypeField.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], mobile)
      it.writeInt(RESPONSE_FIELDS[3], length)
      it.writeBoolean(RESPONSE_FIELDS[4], robocallsEnabled)
    }
  }

  companion object {
    /**
     * Both the marshaller and invoke look these entries up by position. Every field is declared
     * non-nullable, with no arguments or conditions.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("mobile", "mobile", null, false, null),
      ResponseField.forInt("length", "length", null, false, null),
      ResponseField.forBoolean("robocallsEnabled", "robocallsEnabled", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = """fragment SmsTokenFragment on SMSToken {
      |  __typename
      |  id
      |  mobile
      |  length
      |  robocallsEnabled
      |}""".trimMargin()


    /**
     * Every read is forced with !!. A response missing any field, for example robocallsEnabled,
     * throws a NullPointerException instead of yielding a partial token.
     */
    operator fun invoke(reader: ResponseReader): SmsTokenFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val mobile = reader.readString(RESPONSE_FIELDS[2])!!
      val length = reader.readInt(RESPONSE_FIELDS[3])!!
      val robocallsEnabled = reader.readBoolean(RESPONSE_FIELDS[4])!!
      return SmsTokenFragment(
        __typename,
        id,
        mobile,
        length,
        robocallsEnabled
      )
    }

    /**
     * Wraps invoke so Apollo can map a response object into this fragment.
     */
    fun Mapper(): ResponseFieldMapper<SmsTokenFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
