/*
 * Maps one Wallet selection of a GraphQL response to and from Kotlin: the companion's invoke reads
 * it from a ResponseReader, and marshaller writes it back. Both sides index the shared
 * RESPONSE_FIELDS array by position, so reordering it breaks both.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount

data class CreateAtxWalletFragment(
	val __typename: String,
	val id: String,
	val balance: CurrencyAmount,
	val isTellenixRecipient: Boolean
) : GraphqlFragment {

	companion object {
		val FRAGMENT_DEFINITION: String = "fragment CreateAtxWalletFragment on Wallet {\n  __typename\n  id\n  balance\n  isTellenixRecipient\n}"
		/**
		 * Positions 1 and 2 use custom scalar adapters for ID and MONEY; all four fields are
		 * declared non-null.
		 */
		private val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
			ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null),
			ResponseField.forBoolean("isTellenixRecipient", "isTellenixRecipient", null, false, null)
		)

		/**
		 * Each read ends in !!, so a null or absent field throws NullPointerException instead of
		 * giving a partial fragment.
		 */
		operator fun invoke(reader: ResponseReader) = CreateAtxWalletFragment(
			__typename = reader.readString(RESPONSE_FIELDS[0])!!,
			id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
			isTellenixRecipient = reader.readBoolean(RESPONSE_FIELDS[3])!!
		)

		/**
		 * Lets Apollo build the fragment through the ResponseFieldMapper interface.
		 */
		fun Mapper(): ResponseFieldMapper<CreateAtxWalletFragment> = ResponseFieldMapper.invoke {
			invoke(it)
		}
	}

	override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		// The casts hold because indices 1 and 2 were built with forCustomType.
		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
		writer.writeBoolean(RESPONSE_FIELDS[3], isTellenixRecipient)
	}
}
