/*
 * Maps a GraphQL fragment on User that carries an id and KYC data (a tier, a list of money limits
 * and an ID-photo status) between Apollo response readers/writers and immutable Kotlin data
 * classes. Reading starts at Mapper or the top-level invoke, which reads KycInfo; KycInfo reads
 * each Limit and the IdStatus, and IdStatus picks its variant classes by __typename type
 * conditions. Writing runs the other way: every class's marshaller writes its scalars and then
 * calls the nested marshallers. Each class keeps a private RESPONSE_FIELDS array, and its reader
 * and marshaller address fields by index into that array.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.KycFineGrainTier
import com.tellenix.backend.type.UserKycIdPhotoStatusIcon
import com.tellenix.backend.type.UserKycIdPhotoStatusRectangle
import com.tellenix.models.CurrencyAmount

/**
 * Top-level fragment value; every property is non-null, so a response missing any of them fails
 * while reading rather than producing a partial object.
 */
data class KycInfoFragment(
  val __typename: String,
  val id: String,
  val kycInfo: KycInfo
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is a custom scalar (CustomType.ID), so it goes through writeCustom, which needs the
      // field cast to CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], kycInfo.marshaller())
    }
  }

  /**
   * Non-null nested object holding the user's KYC state; its own RESPONSE_FIELDS array has indexes
   * separate from the outer one.
   */
  data class KycInfo(
    val __typename: String,
    val kycTier: KycFineGrainTier,
    val limits: List<Limit>,
    val idStatus: IdStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its raw string, the same form the reader turns back into
        // KycFineGrainTier.
        writer.writeString(RESPONSE_FIELDS[1], kycTier.rawValue)
        // The list callback gets a nullable list, hence the null check; each Limit is then written
        // as a nested object through its own marshaller, keeping the list order.
        writer.writeList(RESPONSE_FIELDS[2], limits) { value, listItemWriter ->
          if (value != null) {
            value.forEach { value_ ->
              listItemWriter.writeObject(value_.marshaller())}
          }
        }
        writer.writeObject(RESPONSE_FIELDS[3], idStatus.marshaller())
      }
    }

    companion object {
      /**
       * Indexes 0 to 3 are the positions that both invoke and marshaller use, so reordering or
       * inserting entries must update both sides.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("kycTier", "kycTier", null, false, null),
        ResponseField.forList("limits", "limits", null, false, null),
        ResponseField.forObject("idStatus", "idStatus", null, false, null)
      )

      /**
       * Every field is required: a missing value makes the matching !! throw a
       * NullPointerException. The map { it!! } turns the reader's List<Limit?> into List<Limit>,
       * so a response with two limits where the second is null fails instead of keeping one.
       */
      operator fun invoke(reader: ResponseReader): KycInfo = KycInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        kycTier = reader.readString(RESPONSE_FIELDS[1])!!.let { KycFineGrainTier.safeValueOf(it) },
        limits = reader.readList<Limit>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Limit> { reader ->
            Limit(reader)
          }
        }!!.map { it!! },
        idStatus = reader.readObject<IdStatus>(RESPONSE_FIELDS[3]) { reader ->
          IdStatus(reader)
        }!!
      )
    }
  }

  data class Limit(
    val __typename: String,
    val description: String,
    val value: CurrencyAmount
  ) {
    /**
     * Writes the three fields in RESPONSE_FIELDS order; value goes out as the MONEY custom scalar.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        // The CurrencyAmount is converted by whatever adapter is registered for CustomType.MONEY,
        // the same one readCustomType uses in invoke.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forCustomType("value", "value", null, false, CustomType.MONEY, null)
      )

      /**
       * Description and value are both required here; readCustomType relies on the MONEY adapter
       * to produce a CurrencyAmount.
       */
      operator fun invoke(reader: ResponseReader): Limit = Limit(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        description = reader.readString(RESPONSE_FIELDS[1])!!,
        value = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      )
    }
  }

  /**
   * Polymorphic status: __typename and the nullable button come from the shared selection, and
   * each as* property is filled only when the object's runtime type matches that variant's type
   * condition. The three type names differ, so a given __typename fills at most one; if it matches
   * none, all three stay null.
   */
  data class IdStatus(
    val __typename: String,
    val button: String?,
    val asUserKycIdPhotoStatusWithSimpleText: AsUserKycIdPhotoStatusWithSimpleText?,
    val asUserKycIdPhotoStatusWithTextWithIcon: AsUserKycIdPhotoStatusWithTextWithIcon?,
    val asUserKycIdPhotoStatusWithTextInRectangle: AsUserKycIdPhotoStatusWithTextInRectangle?
  ) {
    /**
     * Writes the shared fields, then hands each variant's marshaller, which is null when that
     * variant is absent, to writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], button)
        val fragment_asUserKycIdPhotoStatusWithSimpleText =
            asUserKycIdPhotoStatusWithSimpleText?.marshaller()
        writer.writeFragment(fragment_asUserKycIdPhotoStatusWithSimpleText)
        val fragment_asUserKycIdPhotoStatusWithTextWithIcon =
            asUserKycIdPhotoStatusWithTextWithIcon?.marshaller()
        writer.writeFragment(fragment_asUserKycIdPhotoStatusWithTextWithIcon)
        val fragment_asUserKycIdPhotoStatusWithTextInRectangle =
            asUserKycIdPhotoStatusWithTextInRectangle?.marshaller()
        writer.writeFragment(fragment_asUserKycIdPhotoStatusWithTextInRectangle)
      }
    }

    companion object {
      /**
       * The three fragment entries share the name __typename and differ only in their type
       * condition, which is what readFragment checks at indexes 2, 3 and 4.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("button", "button", null, true, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("UserKycIdPhotoStatusWithSimpleText"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("UserKycIdPhotoStatusWithTextWithIcon"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("UserKycIdPhotoStatusWithTextInRectangle"))
        ))
      )

      /**
       * button is nullable, so it has no !!; each readFragment call runs its factory only for the
       * matching type, so two of the three results are normally null.
       */
      operator fun invoke(reader: ResponseReader): IdStatus = IdStatus(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        button = reader.readString(RESPONSE_FIELDS[1]),
        asUserKycIdPhotoStatusWithSimpleText = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
          AsUserKycIdPhotoStatusWithSimpleText(reader)
        },
        asUserKycIdPhotoStatusWithTextWithIcon =
            reader.readFragment(RESPONSE_FIELDS[3]) { reader ->
          AsUserKycIdPhotoStatusWithTextWithIcon(reader)
        },
        asUserKycIdPhotoStatusWithTextInRectangle =
            reader.readFragment(RESPONSE_FIELDS[4]) { reader ->
          AsUserKycIdPhotoStatusWithTextInRectangle(reader)
        }
      )
    }
  }

  /**
   * Variant for plain text; it re-reads __typename and button from the same object because the
   * fragment reader sees the whole status object.
   */
  data class AsUserKycIdPhotoStatusWithSimpleText(
    val __typename: String,
    val button: String?,
    val text: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], button)
        writer.writeString(RESPONSE_FIELDS[2], text)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("button", "button", null, true, null),
        ResponseField.forString("text", "text", null, false, null)
      )

      /**
       * Only text is required beyond __typename; a null button is kept as null.
       */
      operator fun invoke(reader: ResponseReader): AsUserKycIdPhotoStatusWithSimpleText =
          AsUserKycIdPhotoStatusWithSimpleText(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        button = reader.readString(RESPONSE_FIELDS[1]),
        text = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  /**
   * Variant that adds an icon enum to the text.
   */
  data class AsUserKycIdPhotoStatusWithTextWithIcon(
    val __typename: String,
    val button: String?,
    val text: String,
    val icon: UserKycIdPhotoStatusIcon
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], button)
        writer.writeString(RESPONSE_FIELDS[2], text)
        // The icon is written as its raw string, so writing and then reading it through
        // safeValueOf keeps the same enum value.
        writer.writeString(RESPONSE_FIELDS[3], icon.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("button", "button", null, true, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forEnum("icon", "icon", null, false, null)
      )

      /**
       * Field order here must follow RESPONSE_FIELDS: index 3 is the icon enum, read as a string
       * and converted with safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsUserKycIdPhotoStatusWithTextWithIcon =
          AsUserKycIdPhotoStatusWithTextWithIcon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        button = reader.readString(RESPONSE_FIELDS[1]),
        text = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readString(RESPONSE_FIELDS[3])!!.let { UserKycIdPhotoStatusIcon.safeValueOf(it) }
      )
    }
  }

  /**
   * Richest variant: title, text, an icon and a rectangle style, all required except button.
   */
  data class AsUserKycIdPhotoStatusWithTextInRectangle(
    val __typename: String,
    val button: String?,
    val title: String,
    val text: String,
    val icon: UserKycIdPhotoStatusIcon,
    val rectangle: UserKycIdPhotoStatusRectangle
  ) {
    /**
     * Both enums are written by rawValue at indexes 4 and 5, matching forEnum entries in
     * RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], button)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeString(RESPONSE_FIELDS[3], text)
        writer.writeString(RESPONSE_FIELDS[4], icon.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], rectangle.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("button", "button", null, true, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forEnum("icon", "icon", null, false, null),
        ResponseField.forEnum("rectangle", "rectangle", null, false, null)
      )

      /**
       * Indexes 0 to 5 line up with RESPONSE_FIELDS; a missing title, text, icon or rectangle
       * throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): AsUserKycIdPhotoStatusWithTextInRectangle =
          AsUserKycIdPhotoStatusWithTextInRectangle(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        button = reader.readString(RESPONSE_FIELDS[1]),
        title = reader.readString(RESPONSE_FIELDS[2])!!,
        text = reader.readString(RESPONSE_FIELDS[3])!!,
        icon = reader.readString(RESPONSE_FIELDS[4])!!.let { UserKycIdPhotoStatusIcon.safeValueOf(it) },
        rectangle =
            reader.readString(RESPONSE_FIELDS[5])!!.let { UserKycIdPhotoStatusRectangle.safeValueOf(it) }
      )
    }
  }

  companion object {
    /**
     * Entry point for reading: it pulls the typename, the custom-scalar id and the required
     * kycInfo object, which in turn reads limits and idStatus.
     */
    operator fun invoke(reader: ResponseReader): KycInfoFragment = KycInfoFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      kycInfo = reader.readObject<KycInfo>(RESPONSE_FIELDS[2]) { reader ->
        KycInfo(reader)
        }!!
    )

    /**
     * trimMargin strips everything up to and including each leading bar, leaving the fragment's
     * GraphQL text; its selections must stay in step with the RESPONSE_FIELDS arrays and data
     * classes above.
     */
    val FRAGMENT_DEFINITION: String = """fragment KycInfoFragment on User {
      |  __typename
      |  id
      |  kycInfo {
      |    __typename
      |    kycTier
      |    limits {
      |      __typename
      |      description
      |      value
      |    }
      |    idStatus {
      |      __typename
      |      button
      |      ... on UserKycIdPhotoStatusWithSimpleText {
      |        text
      |      }
      |      ... on UserKycIdPhotoStatusWithTextWithIcon {
      |        text
      |        icon
      |      }
      |      ... on UserKycIdPhotoStatusWithTextInRectangle {
      |        title
      |        text
      |        icon
      |        rectangle
      |      }
      |    }
      |  }
      |}""".trimMargin()

    /**
     * Outer field table: index 1 is cast to CustomTypeField in both invoke and marshaller, so it
     * must stay a forCustomType entry.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("kycInfo", "kycInfo", null, false, null)
    )

    /**
     * Wraps invoke as a ResponseFieldMapper so callers that expect a mapper can build
     * KycInfoFragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<KycInfoFragment> = ResponseFieldMapper { invoke(it) }
  }
}
