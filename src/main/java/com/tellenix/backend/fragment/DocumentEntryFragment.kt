/*
 * Turns one DocumentEntry object of a GraphQL response into DocumentEntryFragment and writes it
 * back out. The companion's invoke reads each field from a ResponseReader by its index in
 * RESPONSE_FIELDS. The marshaller writes the same indices through a ResponseWriter, and Mapper
 * wraps invoke as a ResponseFieldMapper. FRAGMENT_DEFINITION, RESPONSE_FIELDS, the constructor,
 * the reader and the marshaller all carry the same fifteen fields in the same order, so a field is
 * added or moved in all five together.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.IdPhotoStatus
import com.tellenix.backend.type.IdPhotoType

/**
 * One document the merchant has given or still owes. isOutstanding means it is still to be
 * provided; status is null until something was uploaded. The requiredFor flags tell which
 * operations wait for it.
 */
data class DocumentEntryFragment(
  val __typename: String,
  val id: String,
  val type: IdPhotoType,
  val name: String,
  val isRequired: Boolean?,
  val warningForSkip: String?,
  val requiredForDeposit: Boolean,
  val requiredForWithdrawal: Boolean,
  val requiredForSend: Boolean,
  val requiredForBillPay: Boolean,
  val url: String?,
  val isOutstanding: Boolean,
  val status: IdPhotoStatus?,
  val rejectionReason: String?,
  val walletId: String?
) : GraphqlFragment {
  /**
   * Enums are written by rawValue, the form safeValueOf reads back.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is an ID scalar, so it goes through writeCustom; the cast only holds while index 1
      // stays a forCustomType entry, otherwise it throws ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], name)
      // isRequired may be null and is then written as null, not as false, so a round trip keeps
      // the unknown state.
      writer.writeBoolean(RESPONSE_FIELDS[4], isRequired)
      writer.writeString(RESPONSE_FIELDS[5], warningForSkip)
      writer.writeBoolean(RESPONSE_FIELDS[6], requiredForDeposit)
      writer.writeBoolean(RESPONSE_FIELDS[7], requiredForWithdrawal)
      writer.writeBoolean(RESPONSE_FIELDS[8], requiredForSend)
      writer.writeBoolean(RESPONSE_FIELDS[9], requiredForBillPay)
      writer.writeString(RESPONSE_FIELDS[10], url)
      writer.writeBoolean(RESPONSE_FIELDS[11], isOutstanding)
      // A null status writes null, and that reads back as null because the reader converts only a
      // present string.
      writer.writeString(RESPONSE_FIELDS[12], status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[13], rejectionReason)
      writer.writeString(RESPONSE_FIELDS[14], walletId)
    }

  companion object {
    /**
     * A type or status this app does not know reads as UNKNOWN__ instead of failing.
     */
    operator fun invoke(reader: ResponseReader): DocumentEntryFragment = reader.run {
        // Each !! turns a null in a required field into NullPointerException, so a fragment is
        // built only when every required field is present.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The !! runs before safeValueOf, so a missing type throws instead of becoming an enum
        // value.
        val type = IdPhotoType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val name = readString(RESPONSE_FIELDS[3])!!
        // No !! here: isRequired keeps three states, true, false and null, and a null passes
        // through unchanged.
        val isRequired = readBoolean(RESPONSE_FIELDS[4])
        val warningForSkip = readString(RESPONSE_FIELDS[5])
        // The four requiredFor flags are all required; a null in any one of them stops the read
        // with NullPointerException.
        val requiredForDeposit = readBoolean(RESPONSE_FIELDS[6])!!
        val requiredForWithdrawal = readBoolean(RESPONSE_FIELDS[7])!!
        val requiredForSend = readBoolean(RESPONSE_FIELDS[8])!!
        val requiredForBillPay = readBoolean(RESPONSE_FIELDS[9])!!
        val url = readString(RESPONSE_FIELDS[10])
        val isOutstanding = readBoolean(RESPONSE_FIELDS[11])!!
        // let skips safeValueOf when the string is null, so status stays null instead of being
        // mapped to an enum value.
        val status = readString(RESPONSE_FIELDS[12])?.let { IdPhotoStatus.safeValueOf(it) }
        val rejectionReason = readString(RESPONSE_FIELDS[13])
        val walletId = readString(RESPONSE_FIELDS[14])
        DocumentEntryFragment(__typename = __typename, id = id, type = type, name = name,
            isRequired = isRequired, warningForSkip = warningForSkip, requiredForDeposit =
            requiredForDeposit, requiredForWithdrawal = requiredForWithdrawal, requiredForSend =
            requiredForSend, requiredForBillPay = requiredForBillPay, url = url, isOutstanding =
            isOutstanding, status = status, rejectionReason = rejectionReason, walletId = walletId)
      }

    /**
     * The text the merchant operations inline where they spread ...DocumentEntryFragment.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment DocumentEntryFragment on DocumentEntry {
        |  __typename
        |  id
        |  type
        |  name
        |  isRequired
        |  warningForSkip
        |  requiredForDeposit
        |  requiredForWithdrawal
        |  requiredForSend
        |  requiredForBillPay
        |  url
        |  isOutstanding
        |  status
        |  rejectionReason
        |  walletId
        |}
        """.trimMargin()

    /**
     * Index order is what ties this table to invoke and the marshaller. The fourth argument marks
     * a field optional, and it is true for exactly the six fields read without !!. type and status
     * are forEnum entries, yet both travel as strings through readString and writeString.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isRequired", "isRequired", null, true, null),
        ResponseField.forString("warningForSkip", "warningForSkip", null, true, null),
        ResponseField.forBoolean("requiredForDeposit", "requiredForDeposit", null, false, null),
        ResponseField.forBoolean("requiredForWithdrawal", "requiredForWithdrawal", null, false, null),
        ResponseField.forBoolean("requiredForSend", "requiredForSend", null, false, null),
        ResponseField.forBoolean("requiredForBillPay", "requiredForBillPay", null, false, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forBoolean("isOutstanding", "isOutstanding", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("rejectionReason", "rejectionReason", null, true, null),
        ResponseField.forString("walletId", "walletId", null, true, null)
    )

    /**
     * Wraps invoke in a ResponseFieldMapper, so any ResponseReader positioned on a DocumentEntry
     * can be mapped to this type.
     */
    fun Mapper(): ResponseFieldMapper<DocumentEntryFragment> =
        ResponseFieldMapper.invoke<DocumentEntryFragment> { invoke(it) }
  }
}
