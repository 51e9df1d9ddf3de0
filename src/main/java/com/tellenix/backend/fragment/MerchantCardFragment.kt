/*
 * Maps a GraphQL fragment result on a Session into nested Kotlin data classes and writes it back.
 * Reading starts at the outer companion's invoke (or Mapper). It reads the Session fields by
 * position, hands the user object to User.invoke, and that in turn hands appProps to
 * AppProps.invoke. Writing runs the same nesting in reverse: each marshaller writes its own fields
 * and passes nested objects to the child's marshaller. Each class has its own private
 * RESPONSE_FIELDS array, which its reader and its writer both index.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType

data class MerchantCardFragment(
  val __typename: String,
  val id: String,
  val opaqueId: String,
  val user: User
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The id and opaqueId entries are built with forCustomType, so the cast to CustomTypeField
    // holds only while indexes 1 and 2 keep pointing at them.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, opaqueId)
    // The nested object is written by User's marshaller, which indexes User's own RESPONSE_FIELDS
    // rather than this class's.
    writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
  }

  data class User(
    val __typename: String,
    val appProps: AppProps
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], appProps.marshaller())
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is appProps, in the order that invoke and marshaller
       * both rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("appProps", "appProps", null, false, null)
        )

      /**
       * Maps the reader's current object value into a [User] instance.
       */
      operator fun invoke(reader: ResponseReader): User {
        // Every field is declared non-null, so !! turns a missing value into a
        // NullPointerException instead of a half-built User.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val appProps = reader.readObject<AppProps>(RESPONSE_FIELDS[1])  { reader ->
          AppProps(reader)

        }!!
        return User(
          __typename = __typename,
          appProps = appProps
        )
      }
    }
  }

  data class AppProps(
    val __typename: String,
    val qrRefreshInterval: Int,
    val useQrTimeOffset: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], qrRefreshInterval)
      writer.writeBoolean(RESPONSE_FIELDS[2], useQrTimeOffset)
    }

    companion object {
      /**
       * Indexes 0 to 2 are __typename, qrRefreshInterval and useQrTimeOffset, and invoke and
       * marshaller share them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("qrRefreshInterval", "qrRefreshInterval", null, false, null),
        ResponseField.forBoolean("useQrTimeOffset", "useQrTimeOffset", null, false, null)
        )

      /**
       * Maps the reader's current object value into a [AppProps] instance.
       */
      operator fun invoke(reader: ResponseReader): AppProps {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // A null interval or flag throws here through !!, so the fields of AppProps are never
        // null.
        val qrRefreshInterval = reader.readInt(RESPONSE_FIELDS[1])!!

        val useQrTimeOffset = reader.readBoolean(RESPONSE_FIELDS[2])!!
        return AppProps(
          __typename = __typename,
          qrRefreshInterval = qrRefreshInterval,
          useQrTimeOffset = useQrTimeOffset
        )
      }
    }
  }

  companion object {
    /**
     * Index 0 is __typename, 1 is id, 2 is opaqueId and 3 is user, matching the field order in
     * FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("opaqueId", "opaqueId", null, false, CustomType.ID, null),
      ResponseField.forObject("user", "user", null, false, null)
      )

    /**
     * Returns a mapper that reads the current object value into a [MerchantCardFragment] instance.
     */
    fun Mapper(): ResponseFieldMapper<MerchantCardFragment> = ResponseFieldMapper {
      // Wraps invoke so that callers which expect a ResponseFieldMapper can read this fragment.
      invoke(it)}

    operator fun invoke(reader: ResponseReader): MerchantCardFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!

      // Reads the ID-typed value as a String.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

      val opaqueId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!

      // The nested reader is passed on to User.invoke, which reads user's fields and then appProps
      // in turn.
      val user = reader.readObject<User>(RESPONSE_FIELDS[3])  { reader ->
        User(reader)
      }!!

      // The object is built only after all four reads succeed, so any null stops construction
      // before it starts.
      return MerchantCardFragment(
        __typename = __typename,
        id = id,
        opaqueId = opaqueId,
        user = user
      )
    }

    /**
     * The GraphQL fragment definition as a string.
     */
    val FRAGMENT_DEFINITION: String = """
      |fragment MerchantCardFragment on Session {
      |  __typename
      |  id
      |  opaqueId
      |  user {
      |    __typename
      |    appProps {
      |      __typename
      |      qrRefreshInterval
      |      useQrTimeOffset
      |    }
      |  }
      |}
      """.trimMargin()

  }
}
