/*
 * Converts a GraphQL DealDetail selection between Apollo's response reader and writer and Kotlin
 * data classes. Each class pairs a private RESPONSE_FIELDS array with a marshaller that writes by
 * index and a companion invoke that reads by the same indexes. Nested terms and actions are handed
 * to Term and Action, and Action hands off to AsDealUriAction when the type condition matches. Any
 * reordering of a RESPONSE_FIELDS array must be matched in both the marshaller and invoke of that
 * class.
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
 * Details of one deal.
 */
data class DealDetailFragment(
  val __typename: String,
  /**
   * Unique identifier for this deal detail.
   */
  val id: String?,
  /**
   * A plain (non-html) english description describing the deal.
   */
  val description: String,
  /**
   * Url of an image for the deal.
   */
  val imageUrl: String,
  /**
   * A list of deal terms
   */
  val terms: List<Term>,
  /**
   * A list of possible deal actions.
   */
  val actions: List<Action>
) : GraphqlFragment {
  /**
   * Writes every field using the indexes of the outer RESPONSE_FIELDS. Entry 1 was built with
   * forCustomType, so it is cast to CustomTypeField to write id through the ID custom type.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], description)
      writer.writeString(RESPONSE_FIELDS[3], imageUrl)
      // Each term is written as a nested object by its own marshaller. The safe call skips
      // iteration when the writer passes a null list.
      writer.writeList(RESPONSE_FIELDS[4], terms) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
      writer.writeList(RESPONSE_FIELDS[5], actions) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    }

  /**
   * A term of the deal.
   */
  data class Term(
    val __typename: String,
    /**
     * Url of icon backing this term.
     */
    val iconUrl: String?,
    /**
     * Term for this deal.
     */
    val term: String
  ) {
    /**
     * Writes through Term's own RESPONSE_FIELDS, not the outer array of the same name, so index 1
     * here is iconUrl.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], iconUrl)
        writer.writeString(RESPONSE_FIELDS[2], term)
      }

    companion object {
      /**
       * The fourth argument is the optional flag. Only iconUrl is true, matching the one nullable
       * property of Term.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("iconUrl", "iconUrl", null, true, null),
        ResponseField.forString("term", "term", null, false, null)
      )

      /**
       * Reads in the same index order the marshaller writes. The !! on __typename and term means a
       * response missing either throws NullPointerException, while a missing iconUrl simply stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): Term {
          val __typename = reader.readString(RESPONSE_FIELDS[0])

          val iconUrl = reader.readString(RESPONSE_FIELDS[1])

          val term = reader.readString(RESPONSE_FIELDS[2])

          return Term(
              __typename = __typename!!,
              iconUrl = iconUrl,
              term = term!!
          )
      }
    }
  }

  /**
   * Reference URI to deal specific actions.
   */
  data class AsDealUriAction(
    val __typename: String,
    /**
     * Name of the action.
     */
    val name: String,
    /**
     * Uri for the action.
     */
    val uri: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], uri)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("uri", "uri", null, false, null)
      )

      /**
       * All three values are asserted non-null, so an action with this fragment must carry name
       * and uri.
       */
      operator fun invoke(reader: ResponseReader): AsDealUriAction {
          val __typename = reader.readString(RESPONSE_FIELDS[0])

          val name = reader.readString(RESPONSE_FIELDS[1])

          val uri = reader.readString(RESPONSE_FIELDS[2])

          return AsDealUriAction(
              __typename = __typename!!,
              name = name!!,
              uri = uri!!
          )
      }
    }
  }

  /**
   * A possible action for the deal.
   */
  data class Action(
    val __typename: String,
    /**
     * Set when the action is a DealUriAction.
     */
    val asDealUriAction: AsDealUriAction?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // When asDealUriAction is null, the fragment marshaller is null and only __typename is
        // written for this action.
        writer.writeFragment(asDealUriAction?.marshaller())
      }

    companion object {
      /**
       * Entry 1 is a fragment field guarded by a type condition on DealUriAction. readFragment
       * yields a value only when __typename matches, so other action types leave asDealUriAction
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("DealUriAction"))))
      )

      operator fun invoke(reader: ResponseReader): Action {
          val __typename = reader.readString(RESPONSE_FIELDS[0])

          val asDealUriAction = reader.readFragment<AsDealUriAction>(RESPONSE_FIELDS[1]) { reader ->
          AsDealUriAction(reader)
        }

          return Action(
              __typename = __typename!!,
              asDealUriAction = asDealUriAction
          )
      }
    }
  }

  companion object {
    /**
     * The query text must select the same fields that RESPONSE_FIELDS and the nested classes read,
     * or the !! assertions fail on absent fields.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DealDetailFragment on DealDetail {\n  __typename\n  id\n  description\n  imageUrl\n  terms {\n    __typename\n    iconUrl\n    term\n  }\n  actions {\n    __typename\n    ... on DealUriAction {\n      name\n      uri\n    }\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("description", "description", null, false, null),
      ResponseField.forString("imageUrl", "imageUrl", null, false, null),
      ResponseField.forList("terms", "terms", null, false, null),
      ResponseField.forList("actions", "actions", null, false, null)
    )

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface so the runtime can build this
     * fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<DealDetailFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * Both lists are asserted non-null, and then each element is asserted non-null. For example, a
     * terms list of [term, null] throws NullPointerException at the second map step instead of
     * producing a shorter list.
     */
    operator fun invoke(reader: ResponseReader): DealDetailFragment = DealDetailFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
      description = reader.readString(RESPONSE_FIELDS[2])!!,
      imageUrl = reader.readString(RESPONSE_FIELDS[3])!!,
      terms = reader.readList(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Term> { reader ->
          Term(reader)
        }
      }!!.map { it!! },
      actions = reader.readList(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Action> { reader ->
          Action(reader)
        }
      }!!.map { it!! }
    )
  }
}
