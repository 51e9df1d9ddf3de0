/*
 * Converts a Merchant selection between Apollo's response reader/writer and a Kotlin value that
 * holds the id, optional minimum and maximum payment limits, a rounding requirement and an
 * optional wallet currency. The companion's invoke reads each field by its position in
 * RESPONSE_FIELDS and hands the nested wallet object to Wallet's own invoke. marshaller writes the
 * same fields back in the same order. Mapper exposes invoke to the Apollo runtime, and
 * FRAGMENT_DEFINITION is the GraphQL text that selects exactly these fields.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.Currency
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount

data class MerchantEnterAmountFragment(
    val __typename: String,
    val id: String,
    val minPaymentLimit: CurrencyAmount?,
    val maxPaymentLimit: CurrencyAmount?,
    val requiresRoundedAmount: Boolean,
    val wallet: Wallet?
) : GraphqlFragment {
    /**
     * Each property is written against the descriptor at the index invoke reads it from; a null
     * wallet passes a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds only while index 1 is built with forCustomType; reordering
        // RESPONSE_FIELDS would make this line and invoke throw ClassCastException.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, minPaymentLimit)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, maxPaymentLimit)
        it.writeBoolean(RESPONSE_FIELDS[4], requiresRoundedAmount)
        it.writeObject(RESPONSE_FIELDS[5], wallet?.marshaller())
    }

    /**
     * Nested wallet selection; its currency enum goes back out as its rawValue string, the form it
     * is read in.
     */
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
             * Inside Wallet this companion's two-entry array shadows the outer RESPONSE_FIELDS, so
             * indices 0 and 1 here refer to __typename and currency.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currency", "currency", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): MerchantEnterAmountFragment.Wallet = MerchantEnterAmountFragment.Wallet(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                currency = com.tellenix.backend.type.Currency.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            )
        }
    }

    companion object {
        /**
         * The array order fixes the indices used by marshaller and invoke; the fourth argument is
         * the optional flag, true only for the two limits and wallet.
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
            ResponseField.forCustomType(
                "minPaymentLimit",
                "minPaymentLimit",
                null,
                true,
                CustomType.MONEY,
                null
            ),
            ResponseField.forCustomType(
                "maxPaymentLimit",
                "maxPaymentLimit",
                null,
                true,
                CustomType.MONEY,
                null
            ),
            ResponseField.forBoolean("requiresRoundedAmount", "requiresRoundedAmount", null, false, null),
            ResponseField.forObject("wallet", "wallet", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment MerchantEnterAmountFragment on Merchant {\n" +
                "  __typename\n" +
                "  id\n" +
                "  minPaymentLimit\n" +
                "  maxPaymentLimit\n" +
                "  requiresRoundedAmount\n" +
                "  wallet {\n" +
                "    __typename\n" +
                "    currency\n" +
                "  }\n" +
                "}"

        /**
         * __typename, id and requiresRoundedAmount are unwrapped with !!, so a null for any of
         * them throws NullPointerException; the limits and wallet simply stay null when absent.
         */
        operator fun invoke(reader: ResponseReader): MerchantEnterAmountFragment = MerchantEnterAmountFragment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            minPaymentLimit = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
            maxPaymentLimit = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
            requiresRoundedAmount = reader.readBoolean(RESPONSE_FIELDS[4])!!,
            wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[5]) { reader ->
                Wallet(reader)
            }
        )

        /**
         * Wraps invoke so that the runtime can build this fragment from any ResponseReader it
         * supplies.
         */
        fun Mapper(): ResponseFieldMapper<MerchantEnterAmountFragment> = ResponseFieldMapper { invoke(it) }
    }
}
