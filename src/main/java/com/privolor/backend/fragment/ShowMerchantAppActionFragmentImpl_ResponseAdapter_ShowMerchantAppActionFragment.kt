/*
 * Converts the ShowMerchantAppAction fragment between JSON and its data class. fromJson makes a
 * first pass that reads only __typename. If that type satisfies the B2BPayAction condition, it
 * rewinds and reparses the same object with B2BPayActionAdapter. toJson writes the fields flat
 * into the enclosing object, and the obj() wrapper adds the braces.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import fragmentdata.B2BPayAction
import fragmentdata.B2BPayActionAdapter
import fragmentdata.MerchantAdapter

public object ShowMerchantAppActionFragmentImpl_ResponseAdapter {
  public object ShowMerchantAppActionFragment :
      Adapter<com.privolor.backend.fragment.ShowMerchantAppActionFragment> {
    /**
     * __typename is the only field read directly; the adapters for the type condition handle every
     * other field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.ShowMerchantAppActionFragment {
      var _onB2BPayAction: B2BPayAction? = null
      var __typename: String? = null
      loop@ while (true) {
        // 0 means __typename was matched. Any other result, including the end of the object, stops
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If __typename is missing, this throws IllegalStateException, because the type condition
      // below cannot be evaluated without it.
      check(__typename != null) { "__typename was not found" }
      // For example, {"__typename":"B2BPayAction","merchant":{…}} matches and fills
      // onB2BPayAction. Any other typename leaves it null.
      if (possibleTypes("B2BPayAction").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves back to the start of the object so that B2BPayActionAdapter can see fields the
        // first pass skipped.
        reader.rewind()
        _onB2BPayAction = B2BPayActionAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.privolor.backend.fragment.ShowMerchantAppActionFragment(
        __typename = __typename,
        onB2BPayAction = _onB2BPayAction,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.ShowMerchantAppActionFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val __onB2BPayAction = value.onB2BPayAction
      if (__onB2BPayAction != null) {
        // The merchant field is written directly beside __typename, so the output keeps the same
        // flat shape that fromJson reads.
        writer.name("merchant")
        MerchantAdapter.obj().toJson(writer, customScalarAdapters, __onB2BPayAction.merchant)
      }
    }
  }
}
