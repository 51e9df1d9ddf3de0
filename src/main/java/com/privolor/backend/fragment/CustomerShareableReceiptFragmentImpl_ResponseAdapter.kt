/*
 * Reads and writes CustomerShareableReceiptFragment as JSON fields. fromJson collects values into
 * nullable local variables as keys arrive in any order. It then builds the data class and throws
 * for any required field that never appeared. toJson emits the four keys in RESPONSE_NAMES order.
 * whenEntered goes through the project's DateAdapter in both directions, so its JSON form is
 * whatever that adapter defines.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.Date
import r1.FragmentUtil
import vk.DateAdapter
import xk.ShareableReceipt
import xk.ShareableReceiptAdapter

/**
 * Response adapters for the CustomerShareableReceiptFragment fragment.
 */
public object CustomerShareableReceiptFragmentImpl_ResponseAdapter {
  /**
   * @see CustomerShareableReceiptFragment
   */
  public object CustomerShareableReceiptFragment :
      Adapter<com.privolor.backend.fragment.CustomerShareableReceiptFragment> {
    /**
     * The indexes here are the when branches in fromJson: 0 is id, 1 is __typename, 2 is
     * whenEntered and 3 is shareableReceipt.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "__typename",
        "whenEntered",
        "shareableReceipt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.CustomerShareableReceiptFragment {
      var id: String? = null
      var typename: String? = null
      var whenEntered: Date? = null
      var shareableReceipt: ShareableReceipt? = null
      // Reading stops at the first selectName result that is not 0 to 3. Keys may come in any
      // order, and a repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> whenEntered = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> shareableReceipt = ShareableReceiptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, __typename and whenEntered must all have been read; otherwise the throwable from
      // missingField is thrown, naming the JSON key. shareableReceipt may stay null.
      return com.privolor.backend.fragment.CustomerShareableReceiptFragment(
        id = id ?: throw FragmentUtil.missingField(reader, "id"),
        typename = typename ?: throw FragmentUtil.missingField(reader, "__typename"),
        whenEntered = whenEntered ?: throw FragmentUtil.missingField(reader, "whenEntered"),
        shareableReceipt = shareableReceipt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.CustomerShareableReceiptFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("whenEntered")
      DateAdapter.write(writer, customScalarAdapters, value.whenEntered)
      writer.name("shareableReceipt")
      ShareableReceiptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shareableReceipt)
    }
  }
}
