/*
 * Maps DealDetailFragment to and from JSON fields. fromJson stores each recognised key into a
 * nullable local variable, then builds the data class and rejects any required field that never
 * arrived. toJson writes all six keys back in RESPONSE_NAMES order. It uses the same adapter for
 * each field as fromJson, so the two directions match.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.DealAction
import xk.DealActionAdapter
import xk.DealTerm
import xk.DealTermAdapter

/**
 * Response adapters for the DealDetailFragment fragment.
 */
public object DealDetailFragmentImpl_ResponseAdapter {
  /**
   * @see DealDetailFragment
   */
  public object DealDetailFragment : Adapter<com.privolor.backend.fragment.DealDetailFragment> {
    /**
     * Positions drive the when in fromJson, from 0 for id through 5 for actions. This list and the
     * branch numbers must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "description",
        "animationUrl",
        "imageUrl",
        "terms",
        "actions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.DealDetailFragment {
      var id: String? = null
      var description: String? = null
      var animationUrl: String? = null
      var imageUrl: String? = null
      var terms: List<DealTerm>? = null
      var actions: List<DealAction>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and animationUrl use the nullable string adapter, so a JSON null is accepted and
          // stays null.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> animationUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each term is read as an object inside a JSON array. An empty array gives an empty
          // list, which still passes the required check.
          4 -> terms = DealTermAdapter.obj().list().fromJson(reader, customScalarAdapters)
          // Actions pass true to obj, so unlike terms, each action object is read through the
          // buffered form of the object adapter. toJson passes the same flag.
          5 -> actions = DealActionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: a response with description, imageUrl and terms but no actions key arrives here
      // with actions null and throws for actions. A missing id simply yields a fragment whose id
      // is null.
      return com.privolor.backend.fragment.DealDetailFragment(
        id = id,
        description = description ?: throw FragmentUtil.missingField(reader, "description"),
        animationUrl = animationUrl,
        imageUrl = imageUrl ?: throw FragmentUtil.missingField(reader, "imageUrl"),
        terms = terms ?: throw FragmentUtil.missingField(reader, "terms"),
        actions = actions ?: throw FragmentUtil.missingField(reader, "actions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.DealDetailFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("animationUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.animationUrl)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("terms")
      DealTermAdapter.obj().list().toJson(writer, customScalarAdapters, value.terms)
      writer.name("actions")
      DealActionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }
  }
}
