/*
 * Holds a WebToken fragment's typename, id and url and converts it to and from Apollo's response
 * format. The companion's RESPONSE_FIELDS array is shared by marshaller and invoke, so writing and
 * reading use the same descriptors at the same indexes, and FRAGMENT_DEFINITION is the matching
 * selection text.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType

data class WebTokenFragment(
  val __typename: String,
  val id: String,
  val url: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because index 1 was built with forCustomType, so reordering
      // RESPONSE_FIELDS breaks it.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], url)
    }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("url", "url", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment WebTokenFragment on WebToken {
        |  __typename
        |  id
        |  url
        |}
        """.trimMargin()

    /**
     * Each !! throws if the reader returns null for a field.
     */
    operator fun invoke(reader: ResponseReader): WebTokenFragment = WebTokenFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!,
        url = reader.readString(RESPONSE_FIELDS[2])!!
      )

    fun Mapper(): ResponseFieldMapper<WebTokenFragment> = ResponseFieldMapper { invoke(it) }
  }
}
