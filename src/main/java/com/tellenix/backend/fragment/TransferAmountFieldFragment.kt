/*
 * Maps one wallet's balance and fee data between a GraphQL response and Kotlin values, in both
 * directions. The companion's invoke reads each field through a ResponseReader, using a fixed
 * array of field descriptors addressed by index. It builds the nested fee-formula records through
 * their own invoke, then reads the LimitFragment spread through Fragments. marshaller walks the
 * same descriptors in the same order to write the values back out. Each nested class keeps its own
 * private descriptor array, so the reader and writer of one class must agree on index positions,
 * and any missing required field fails the whole read.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.Currency
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.PartnerOrg
import com.tellenix.formula.Formula
import com.tellenix.models.CurrencyAmount
import java.math.BigDecimal

/**
 * Carries the fields selected by FRAGMENT_DEFINITION. The nullable properties match the
 * descriptors flagged nullable in RESPONSE_FIELDS (sendFeeFormula, sendFeeFormulaDescription,
 * receiveFeeFormula); every other property must be present when reading.
 */
data class TransferAmountFieldFragment(
    val __typename: String,
    val id: String,
    val balance: CurrencyAmount,
    val sendFeeFormula: Formula?,
    val sendFeeFormulaDescription: String?,
    val receiveFeeFormula: Formula?,
    val internationalFeeFormulas: List<InternationalFeeFormula>,
    val multicurrencyFeeFormulas: List<MulticurrencyFeeFormula>,
    val fragments: Fragments
) : GraphqlFragment {
    /**
     * Writes this fragment's own fields first, then the LimitFragment fields into the same writer,
     * so one marshaller emits the whole flattened object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Custom-type fields go through writeCustom with the descriptor cast to
            // CustomTypeField. The CustomType on the descriptor (ID, MONEY, FORMULA) selects the
            // adapter that converts the value, so id uses CustomType.ID even though the property
            // is a String.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
            // Writing null is allowed here because descriptor 3 is flagged nullable; the same
            // holds for indices 4 and 5.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, sendFeeFormula)
            writer.writeString(RESPONSE_FIELDS[4], sendFeeFormulaDescription)
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, receiveFeeFormula)
            // Each item is written as a nested object by that item's own marshaller.
            // value?.forEach writes no items for a null list, although the property here is
            // non-null.
            writer.writeList(RESPONSE_FIELDS[6], internationalFeeFormulas) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[7], multicurrencyFeeFormulas) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            // Runs last so the LimitFragment fields follow this fragment's own fields. It shares
            // the writer rather than opening a nested object, which matches the ...LimitFragment
            // spread in the query text.
            fragments.marshaller().marshal(writer)
        }
    }

    companion object {
        /**
         * Entries are positional: invoke and marshaller both address them by number, so reordering
         * or inserting an entry shifts every later index in both. For example, inserting a field
         * before index 2 would make balance be read through the sendFeeFormula descriptor.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null),
            ResponseField.forCustomType("sendFeeFormula", "sendFeeFormula", null, true, CustomType.FORMULA, null),
            ResponseField.forString("sendFeeFormulaDescription", "sendFeeFormulaDescription", null, true, null),
            ResponseField.forCustomType("receiveFeeFormula", "receiveFeeFormula", null, true, CustomType.FORMULA, null),
            ResponseField.forList("internationalFeeFormulas", "internationalFeeFormulas", null, false, null),
            ResponseField.forList("multicurrencyFeeFormulas", "multicurrencyFeeFormulas", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
        /**
         * Query text for this fragment. Its selections must list the same fields as
         * RESPONSE_FIELDS and the nested descriptor arrays, and its ...LimitFragment spread is the
         * part that Fragments reads.
         */
        val FRAGMENT_DEFINITION: String = "fragment TransferAmountFieldFragment on Wallet {\n" +
                "  __typename\n" +
                "  id\n" +
                "  balance\n" +
                "  sendFeeFormula\n" +
                "  sendFeeFormulaDescription\n" +
                "  receiveFeeFormula\n" +
                "  internationalFeeFormulas {\n" +
                "    __typename\n" +
                "    destCountry\n" +
                "    sendFeeFormula\n" +
                "    sendFeeFormulaDescription\n" +
                "    receiveFeeFormula\n" +
                "    partnerOrgs\n" +
                "  }\n" +
                "  multicurrencyFeeFormulas {\n" +
                "    __typename\n" +
                "    destCountry\n" +
                "    sendFeeFormula\n" +
                "    sendFeeFormulaDescription\n" +
                "    receiveFeeFormula\n" +
                "    feeNotice\n" +
                "    exchangeToForeignFormula\n" +
                "    exchangeFromForeignFormula\n" +
                "    partnerOrgs\n" +
                "    destCurrency\n" +
                "    fxRate\n" +
                "    fxRateDescription\n" +
                "  }\n" +
                "  ...LimitFragment\n" +
                "}"

        /**
         * Wraps the companion invoke as a ResponseFieldMapper, so callers that take a mapper can
         * build this fragment from a reader.
         */
        fun Mapper(): ResponseFieldMapper<TransferAmountFieldFragment> = ResponseFieldMapper.invoke {
            TransferAmountFieldFragment(it)
        }

        /**
         * Reads the fields in descriptor order. Each !! turns a missing required field into a
         * NullPointerException, so a response lacking, for example, balance fails outright instead
         * of yielding a default.
         */
        operator fun invoke(reader: ResponseReader): TransferAmountFieldFragment {
            return TransferAmountFieldFragment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                sendFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                sendFeeFormulaDescription = reader.readString(RESPONSE_FIELDS[4]),
                receiveFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                internationalFeeFormulas = reader.readList(RESPONSE_FIELDS[6]) {
                    // Each element is read as an object and built by the nested class's invoke
                    // with its own sub-reader. The !! after readList requires the list itself, and
                    // map { it!! } requires every element: a response of [obj, null] throws on the
                    // second item rather than dropping it.
                    it.readObject { r -> InternationalFeeFormula(r) }
                }!!.map { it!! },
                multicurrencyFeeFormulas = reader.readList(RESPONSE_FIELDS[7]) {
                    it.readObject { r -> MulticurrencyFeeFormula(r) }
                }!!.map { it!! },
                fragments = Fragments(reader)
            )
        }
    }

    /**
     * Nested record built from each internationalFeeFormulas element. Unlike the outer fragment,
     * its sendFeeFormulaDescription is required: descriptor 3 is non-nullable and invoke forces it
     * with !!.
     */
    data class InternationalFeeFormula(
        val __typename: String,
        val destCountry: String,
        val sendFeeFormula: Formula?,
        val sendFeeFormulaDescription: String,
        val receiveFeeFormula: Formula?,
        val partnerOrgs: List<PartnerOrg>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], destCountry)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, sendFeeFormula)
                writer.writeString(RESPONSE_FIELDS[3], sendFeeFormulaDescription)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, receiveFeeFormula)
                // PartnerOrg values are written as their rawValue strings, which invoke reads back
                // through PartnerOrg.safeValueOf.
                writer.writeList(RESPONSE_FIELDS[5], partnerOrgs) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it.rawValue) }
                }
            }
        }

        companion object {
            /**
             * Private to this class, so these indices are independent of the outer
             * RESPONSE_FIELDS; index 5 here is partnerOrgs.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("destCountry", "destCountry", null, false, null),
                ResponseField.forCustomType("sendFeeFormula", "sendFeeFormula", null, true, CustomType.FORMULA, null),
                ResponseField.forString("sendFeeFormulaDescription", "sendFeeFormulaDescription", null, false, null),
                ResponseField.forCustomType("receiveFeeFormula", "receiveFeeFormula", null, true, CustomType.FORMULA, null),
                ResponseField.forList("partnerOrgs", "partnerOrgs", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): InternationalFeeFormula {
                return InternationalFeeFormula(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    destCountry = reader.readString(RESPONSE_FIELDS[1])!!,
                    sendFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    sendFeeFormulaDescription = reader.readString(RESPONSE_FIELDS[3])!!,
                    receiveFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    partnerOrgs = reader.readList(RESPONSE_FIELDS[5]) {
                        // Each element is read as a plain string and converted with
                        // PartnerOrg.safeValueOf. The results are then forced non-null by map {
                        // it!! }.
                        PartnerOrg.safeValueOf(it.readString())
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Nested record built from each multicurrencyFeeFormulas element. Beyond the two optional fee
     * formulas, both exchange formulas, feeNotice, destCurrency and fxRate are required, and
     * fxRateDescription is the only addition that may be null.
     */
    data class MulticurrencyFeeFormula(
        val __typename: String,
        val destCountry: String,
        val sendFeeFormula: Formula?,
        val sendFeeFormulaDescription: String,
        val receiveFeeFormula: Formula?,
        val feeNotice: String,
        val exchangeToForeignFormula: Formula,
        val exchangeFromForeignFormula: Formula,
        val partnerOrgs: List<PartnerOrg>,
        val destCurrency: Currency,
        val fxRate: BigDecimal,
        val fxRateDescription: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], destCountry)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, sendFeeFormula)
                writer.writeString(RESPONSE_FIELDS[3], sendFeeFormulaDescription)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, receiveFeeFormula)
                writer.writeString(RESPONSE_FIELDS[5], feeNotice)
                // Both exchange formulas go through the FORMULA adapter like the fee formulas, but
                // their descriptors are non-nullable.
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, exchangeToForeignFormula)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, exchangeFromForeignFormula)
                writer.writeList(RESPONSE_FIELDS[8], partnerOrgs) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it.rawValue) }
                }
                // destCurrency is written as its rawValue string even though descriptor 9 is
                // declared with forEnum. invoke reads the same string back with readString and
                // converts it with Currency.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[9], destCurrency.rawValue)
                // fxRate passes through the adapter registered for CustomType.DECIMAL and stays a
                // BigDecimal on both sides.
                writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, fxRate)
                writer.writeString(RESPONSE_FIELDS[11], fxRateDescription)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("destCountry", "destCountry", null, false, null),
                ResponseField.forCustomType("sendFeeFormula", "sendFeeFormula", null, true, CustomType.FORMULA, null),
                ResponseField.forString("sendFeeFormulaDescription", "sendFeeFormulaDescription", null, false, null),
                ResponseField.forCustomType("receiveFeeFormula", "receiveFeeFormula", null, true, CustomType.FORMULA, null),
                ResponseField.forString("feeNotice", "feeNotice", null, false, null),
                ResponseField.forCustomType("exchangeToForeignFormula", "exchangeToForeignFormula", null, false, CustomType.FORMULA, null),
                ResponseField.forCustomType("exchangeFromForeignFormula", "exchangeFromForeignFormula", null, false, CustomType.FORMULA, null),
                ResponseField.forList("partnerOrgs", "partnerOrgs", null, false, null),
                ResponseField.forEnum("destCurrency", "destCurrency", null, false, null),
                ResponseField.forCustomType("fxRate", "fxRate", null, false, CustomType.DECIMAL, null),
                ResponseField.forString("fxRateDescription", "fxRateDescription", null, true, null)
            )

            /**
             * Of the twelve fields, only sendFeeFormula, receiveFeeFormula and fxRateDescription
             * may come back null. A null in any of the other nine throws, including a null
             * destCurrency string, which is forced before safeValueOf is called.
             */
            operator fun invoke(reader: ResponseReader): MulticurrencyFeeFormula {
                return MulticurrencyFeeFormula(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    destCountry = reader.readString(RESPONSE_FIELDS[1])!!,
                    sendFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    sendFeeFormulaDescription = reader.readString(RESPONSE_FIELDS[3])!!,
                    receiveFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    feeNotice = reader.readString(RESPONSE_FIELDS[5])!!,
                    exchangeToForeignFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                    exchangeFromForeignFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!,
                    partnerOrgs = reader.readList(RESPONSE_FIELDS[8]) {
                        // Same string-to-PartnerOrg conversion and non-null rule as in
                        // InternationalFeeFormula.
                        PartnerOrg.safeValueOf(it.readString())
                    }!!.map { it!! },
                    destCurrency = Currency.safeValueOf(reader.readString(RESPONSE_FIELDS[9])!!),
                    fxRate = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)!!,
                    fxRateDescription = reader.readString(RESPONSE_FIELDS[11])
                )
            }
        }
    }

    /**
     * Holds the LimitFragment spread, read from the same response object as the outer fragment.
     */
    data class Fragments(val limitFragment: LimitFragment) {
        fun marshaller(): ResponseFieldMarshaller {
            // writeFragment lets the LimitFragment's own marshaller emit its fields at the current
            // level.
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(limitFragment.marshaller())
            }
        }

        companion object {
            /**
             * A single descriptor keyed on __typename, used only to locate the fragment for
             * readFragment.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * readFragment hands LimitFragment a reader over the same object. The !! makes the
             * spread mandatory, so a response without LimitFragment data fails the outer invoke as
             * well.
             */
            operator fun invoke(reader: ResponseReader): Fragments {
                return Fragments(
                    limitFragment = reader.readFragment(RESPONSE_FIELDS[0]) { r -> LimitFragment(r) }!!
                )
            }
        }
    }
}
