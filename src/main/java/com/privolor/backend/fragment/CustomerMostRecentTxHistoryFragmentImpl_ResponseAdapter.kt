/*
 * Converts between JSON and CustomerMostRecentTxHistoryFragment in both directions. fromJson
 * matches each incoming key to a position in RESPONSE_NAMES, and toJson writes the same two keys
 * back in a fixed order. Both methods handle only the fields inside an object. The reader or
 * writer must already be positioned inside that object, which the obj() wrappers used elsewhere
 * provide.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.HistoryConnection
import xk.HistoryConnectionAdapter

/**
 * Response adapters for the CustomerMostRecentTxHistoryFragment fragment.
 */
public object CustomerMostRecentTxHistoryFragmentImpl_ResponseAdapter {
  /**
   * @see CustomerMostRecentTxHistoryFragment
   */
  public object CustomerMostRecentTxHistoryFragment :
      Adapter<com.privolor.backend.fragment.CustomerMostRecentTxHistoryFragment> {
    /**
     * Order matters here. fromJson maps each position to a when branch, so 0 is id and 1 is
     * historyConnection. Inserting or reordering a name without renumbering the branches would
     * send values to the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "historyConnection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.CustomerMostRecentTxHistoryFragment {
      var id: String? = null
      var customerHistoryConnection: HistoryConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key historyConnection is stored in customerHistoryConnection. If the key is
          // absent or its value is null, the variable stays null, which the constructor accepts.
          1 ->
              customerHistoryConnection = HistoryConnectionAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. If it was never read, the throwable from missingField is thrown and
      // no object is returned.
      return com.privolor.backend.fragment.CustomerMostRecentTxHistoryFragment(
        id = id ?: throw FragmentUtil.missingField(reader, "id"),
        customerHistoryConnection = customerHistoryConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.CustomerMostRecentTxHistoryFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("historyConnection")
      HistoryConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerHistoryConnection)
    }
  }
}
