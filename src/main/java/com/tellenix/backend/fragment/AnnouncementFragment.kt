/*
 * Converts a GraphQL Announcement fragment between a response reader or writer and Kotlin objects,
 * nested three levels deep: Detail, then Action, then ShareInfo. Reading starts at the companion's
 * Mapper or invoke, which pulls each field by its position in RESPONSE_FIELDS and hands nested
 * objects to the child type's invoke. Writing runs the same path in reverse: each marshaller
 * writes the same fields in the same order and delegates nested objects to the child's marshaller.
 * Each class has its own private RESPONSE_FIELDS array, and every index used when reading or
 * writing must match that array's order.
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
 * Properties that are non-null here are the fields declared non-optional in RESPONSE_FIELDS.
 * Unlike the nested data classes, equals, hashCode and toString are written by hand, so a new
 * property must be added to all three.
 */
class AnnouncementFragment(
  val __typename: String,
  val id: String,
  val title: String,
  val message: String,
  val sortOrder: Int?,
  val icon: String?,
  val actionUri: String?,
  val voiceMessageUri: String?,
  val detail: Detail?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is the custom ID scalar, so its field must be cast to CustomTypeField to go through
      // writeCustom. The cast fails at runtime if index 1 ever points at a plain field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeInt(RESPONSE_FIELDS[4], sortOrder)
      writer.writeString(RESPONSE_FIELDS[5], icon)
      writer.writeString(RESPONSE_FIELDS[6], actionUri)
      writer.writeString(RESPONSE_FIELDS[7], voiceMessageUri)
      // When detail is null, null is passed instead of a marshaller, so no nested Detail writer
      // runs.
      writer.writeObject(RESPONSE_FIELDS[8], detail?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnnouncementFragment) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (sortOrder != other.sortOrder) return false
    if (icon != other.icon) return false
    if (actionUri != other.actionUri) return false
    if (voiceMessageUri != other.voiceMessageUri) return false
    if (detail != other.detail) return false
    return true
  }

  /**
   * Hashes the same nine properties that equals compares, which keeps equal objects' hashes equal.
   * A null sortOrder adds 0, the same as a sortOrder of 0; equals still tells those two cases
   * apart.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + (sortOrder ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (actionUri?.hashCode() ?: 0)
    result = 31 * result + (voiceMessageUri?.hashCode() ?: 0)
    result = 31 * result + (detail?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AnnouncementFragment(__typename=$__typename, id=$id, title=$title, message=$message, sortOrder=$sortOrder, icon=$icon, actionUri=$actionUri, voiceMessageUri=$voiceMessageUri, detail=$detail)"
  }

  /**
   * Being a data class, Detail gets generated equals and hashCode, which AnnouncementFragment's
   * hand-written versions rely on through detail.
   */
  data class Detail(
    val __typename: String,
    val title: String,
    val message: String,
    val imageUrl: String?,
    val actions: List<Action>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], imageUrl)
        // The callback receives the list and writes each Action through its own marshaller. A null
        // actions list skips the forEach.
        writer.writeList(RESPONSE_FIELDS[4], actions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("imageUrl", "imageUrl", null, true, null),
          ResponseField.forList("actions", "actions", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Detail {
        return Detail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          imageUrl = reader.readString(RESPONSE_FIELDS[3]),
          actions = reader.readList(RESPONSE_FIELDS[4]) {
              // readList may yield null elements; the following map with !! throws on any null
              // item. A null list itself stays null because of the safe call.
              it.readObject { Action(it) }
            }?.map { it!! }
        )
      }
    }
  }

  data class Action(
    val __typename: String,
    val name: String,
    val uri: String,
    val shareInfo: ShareInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], uri)
        writer.writeObject(RESPONSE_FIELDS[3], shareInfo?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("shareInfo", "shareInfo", null, true, null)
        )

      /**
       * shareInfo is optional, so readObject only builds a ShareInfo when the response holds that
       * object.
       */
      operator fun invoke(reader: ResponseReader): Action {
        return Action(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          uri = reader.readString(RESPONSE_FIELDS[2])!!,
          shareInfo = reader.readObject(RESPONSE_FIELDS[3]) { ShareInfo(it) }
        )
      }
    }
  }

  data class ShareInfo(
    val __typename: String,
    val message: String,
    val baseUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeString(RESPONSE_FIELDS[2], baseUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("baseUrl", "baseUrl", null, false, null)
        )

      /**
       * All three fields are required, so a missing one throws at its !! instead of producing a
       * partial ShareInfo.
       */
      operator fun invoke(reader: ResponseReader): ShareInfo {
        return ShareInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          baseUrl = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * The query text selects the same fields, in the same order, as the RESPONSE_FIELDS arrays of
     * this class and its nested classes. Changing one without the others makes reads fail or miss
     * fields.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment AnnouncementFragment on Announcement {\n  __typename\n  id\n  title\n  message\n  sortOrder\n  icon\n  actionUri\n  voiceMessageUri\n  detail {\n    __typename\n    title\n    message\n    imageUrl\n    actions {\n      __typename\n      name\n      uri\n      shareInfo {\n        __typename\n        message\n        baseUrl\n      }\n    }\n  }\n}"

    /**
     * The fourth argument marks a field optional. Entries 4 through 8 are true, matching the five
     * nullable properties; entries 0 through 3 are required and are read with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forInt("sortOrder", "sortOrder", null, true, null),
        ResponseField.forString("icon", "icon", null, true, null),
        ResponseField.forString("actionUri", "actionUri", null, true, null),
        ResponseField.forString("voiceMessageUri", "voiceMessageUri", null, true, null),
        ResponseField.forObject("detail", "detail", null, true, null)
      )

    /**
     * Wraps invoke in the library's ResponseFieldMapper interface, so callers that expect a mapper
     * can build this fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<AnnouncementFragment> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

    /**
     * Reads fields by index in array order. Each !! turns a missing required field into a
     * NullPointerException, so a reader lacking title fails here rather than returning an object
     * with an empty title.
     */
    operator fun invoke(reader: ResponseReader): AnnouncementFragment {
      return AnnouncementFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        title = reader.readString(RESPONSE_FIELDS[2])!!,
        message = reader.readString(RESPONSE_FIELDS[3])!!,
        sortOrder = reader.readInt(RESPONSE_FIELDS[4]),
        icon = reader.readString(RESPONSE_FIELDS[5]),
        actionUri = reader.readString(RESPONSE_FIELDS[6]),
        voiceMessageUri = reader.readString(RESPONSE_FIELDS[7]),
        detail = reader.readObject(RESPONSE_FIELDS[8]) { Detail(it) }
      )
    }
  }
}
