/*
 * Holds a Merchant's refund fields as an Apollo GraphQL fragment and converts them both ways: the
 * companion invoke reads __typename, id, needsPinToRefund and an optional wallet from a
 * ResponseReader, and marshaller writes the same values back. Both directions index one
 * RESPONSE_FIELDS array, so its order must match the reader, the writer and FRAGMENT_DEFINITION's
 * selection. The nested Wallet repeats the same pattern with its own array for __typename and a
 * MONEY balance.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount

data class MerchantRefundFragment(
    val __typename: String,
    val id: String,
    val needsPinToRefund: Boolean,
    val wallet: Wallet?
) : GraphqlFragment {
    /**
     * Writes fields in RESPONSE_FIELDS order, so each index here must match the one used by
     * invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast only holds because index 1 was built with forCustomType, with type ID.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeBoolean(RESPONSE_FIELDS[2], needsPinToRefund)
            // A null wallet gives writeObject a null marshaller instead of skipping the field.
            writer.writeObject(RESPONSE_FIELDS[3], wallet?.marshaller())
        }
    }

    data class Wallet(
        val __typename: String,
        val balance: CurrencyAmount
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, balance)
            }
        }

        companion object {
            /**
             * This array is private to Wallet, so its indexes 0 and 1 are unrelated to the outer
             * fragment's array.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("balance", "balance", null, false,
                    CustomType.MONEY, null)
            )

            operator fun invoke(reader: ResponseReader): Wallet {
                return Wallet(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    companion object {
        /**
         * Only wallet is declared nullable (true), which matches the only read below that has no
         * !!.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forBoolean("needsPinToRefund", "needsPinToRefund", null, false, null),
            ResponseField.forObject("wallet", "wallet", null, true, null)
        )
        val FRAGMENT_DEFINITION: String =
            "fragment MerchantRefundFragment on Merchant {\n" +
            "  __typename\n" +
            "  id\n" +
            "  needsPinToRefund\n" +
            "  wallet {\n" +
            "    __typename\n" +
            "    balance\n" +
            "  }\n" +
            "}"

        /**
         * Builds a new mapper on every call; the mapper only delegates to invoke below.
         */
        fun Mapper(): ResponseFieldMapper<MerchantRefundFragment> {
            return ResponseFieldMapper.invoke { responseReader: ResponseReader ->
                MerchantRefundFragment.invoke(responseReader) }
        }

        /**
         * Reads fields in array order; a null __typename, id or needsPinToRefund throws a
         * NullPointerException through !!, while a null wallet becomes wallet = null.
         */
        operator fun invoke(reader: ResponseReader): MerchantRefundFragment {
            return MerchantRefundFragment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readBoolean(RESPONSE_FIELDS[2])!!,
                reader.readObject<Wallet> (RESPONSE_FIELDS[3]) { reader ->
                    Wallet.invoke(reader) }
            )
        }
    }
}
