/*
 * Converts a Merchant selection of id, name and an optional wallet currency between Apollo's
 * response reader/writer and a Kotlin value. The companion's invoke reads fields by index from
 * RESPONSE_FIELDS and delegates the wallet object to Wallet's invoke, while marshaller writes the
 * fields back in the same order. Mapper hands invoke to the runtime, and FRAGMENT_DEFINITION holds
 * the matching GraphQL selection.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.Currency
import com.tellenix.backend.type.CustomType

data class MerchantPaymentLinkFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val wallet: Wallet?
) : GraphqlFragment {
    /**
     * Indices must match invoke; a null wallet is written as a null object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Index 1 must stay a forCustomType field, or this cast throws ClassCastException.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(RESPONSE_FIELDS[2], name)
        it.writeObject(RESPONSE_FIELDS[3], wallet?.marshaller())
    }

    data class Wallet(
        val __typename: String,
        val currency: Currency
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], currency.rawValue)
        }

        companion object {
            /**
             * Shadows the outer array inside Wallet, so indices 0 and 1 here mean __typename and
             * currency.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currency", "currency", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): MerchantPaymentLinkFragment.Wallet = MerchantPaymentLinkFragment.Wallet(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                currency = com.tellenix.backend.type.Currency.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            )
        }
    }

    companion object {
        /**
         * The optional flag (fourth argument) is true only for wallet, so it is the one field here
         * that can be null.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomType.ID,
                null
            ),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("wallet", "wallet", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment MerchantPaymentLinkFragment on Merchant {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  wallet {\n" +
                "    __typename\n" +
                "    currency\n" +
                "  }\n" +
                "}"

        /**
         * __typename, id and name are forced with !!, so a null for any of them throws
         * NullPointerException; wallet stays null when the response omits it.
         */
        operator fun invoke(reader: ResponseReader): MerchantPaymentLinkFragment = MerchantPaymentLinkFragment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(RESPONSE_FIELDS[2])!!,
            wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[3]) { reader ->
                Wallet(reader)
            }
        )

        /**
         * Adapts invoke to the ResponseFieldMapper interface the runtime calls with each reader.
         */
        fun Mapper(): ResponseFieldMapper<MerchantPaymentLinkFragment> = ResponseFieldMapper { invoke(it) }
    }
}
