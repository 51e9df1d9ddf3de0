/*
 * Converts one GraphQL fragment result, made of a type name, an id and a list of bills, between
 * Apollo's response reader and Kotlin objects, and writes it back through a marshaller. The
 * companion's Mapper and invoke read the fields in the order set by RESPONSE_FIELDS, and each list
 * item is built by the nested Bill's own invoke. The marshallers write the same fields at the same
 * indexes, so each private RESPONSE_FIELDS array must stay in step with both its reading and its
 * writing code. Equality, hashing and toString compare by value over every field.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.util.Date

class BillInvoiceListFragment(
    val __typename: String,
    val id: kotlin.String,
    val bills: List<Bill>
) : GraphqlFragment {
    override fun marshaller() = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because entry 1 is built with forCustomType and CustomType.ID, so the id
        // string goes through the custom type path and not writeString.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // Each bill is written as a nested object by its own marshaller. The lambda's value
        // parameter is nullable, so the null check skips writing items when no list is passed.
        it.writeList(RESPONSE_FIELDS[2], bills) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    class Bill(
        val __typename: String,
        val amount: CurrencyAmount,
        val dueDate: Date,
        val invoiceReference: kotlin.String,
        val customerName: kotlin.String?
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, amount)
            it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, dueDate)
            it.writeString(RESPONSE_FIELDS[3], invoiceReference)
            // customerName may be null here, and its field entry is declared nullable with the
            // fourth argument set to true.
            it.writeString(RESPONSE_FIELDS[4], customerName)
        }

        companion object {
            /**
             * The array positions are the indexes used by both marshaller and invoke below.
             * Reordering entries without updating those indexes would pair values with the wrong
             * fields and break the casts.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.DATE, null),
                ResponseField.forString("invoiceReference", "invoiceReference", null, false, null),
                ResponseField.forString("customerName", "customerName", null, true, null)
            )

            /**
             * Every field except customerName is asserted non-null with !!, so a missing amount,
             * dueDate, invoiceReference or __typename throws NullPointerException instead of
             * producing a partial Bill.
             */
            operator fun invoke(reader: ResponseReader): Bill =
                Bill(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    dueDate = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    invoiceReference = reader.readString(RESPONSE_FIELDS[3])!!,
                    customerName = reader.readString(RESPONSE_FIELDS[4])
                )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bill) return false

            if (__typename != other.__typename) return false
            if (amount != other.amount) return false
            if (dueDate != other.dueDate) return false
            if (invoiceReference != other.invoiceReference) return false
            if (customerName != other.customerName) return false

            return true
        }

        /**
         * This hash is built from the same five fields that equals compares, so equal Bills hash
         * alike. A null customerName contributes 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + dueDate.hashCode()
            result = 31 * result + invoiceReference.hashCode()
            result = 31 * result + (customerName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Bill(__typename=$__typename, amount=$amount, dueDate=$dueDate, invoiceReference=$invoiceReference, customerName=$customerName)"
    }

    companion object {
        /**
         * Indexes 0 to 2 are read by invoke and written by marshaller in this order.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forList("bills", "bills", null, false, null)
        )
        /**
         * This query text selects the same field names as the two RESPONSE_FIELDS arrays, so what
         * the server returns lines up with what the readers expect.
         */
        val FRAGMENT_DEFINITION: kotlin.String =
            "fragment BillInvoiceListFragment on BillInvoiceListActual {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  bills {\n" +
                    "    __typename\n" +
                    "    amount\n" +
                    "    dueDate\n" +
                    "    invoiceReference\n" +
                    "    customerName\n" +
                    "  }\n" +
                    "}"

        /**
         * Wraps invoke so Apollo can hand a ResponseReader in and get the parsed fragment back.
         */
        fun Mapper(): ResponseFieldMapper<BillInvoiceListFragment> = ResponseFieldMapper {
            invoke(it)
        }

        /**
         * The bills list is read item by item with Bill(reader). The first !! throws if the list
         * itself is absent, and map { it!! } throws on any null element, which yields a List<Bill>
         * with no nulls.
         */
        operator fun invoke(reader: ResponseReader): BillInvoiceListFragment =
            BillInvoiceListFragment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                bills = reader.readList<Bill>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<Bill> { reader ->
                        Bill(reader)
                    }
                }!!.map { it!! }
            )
    }

    override fun toString(): kotlin.String =
        "BillInvoiceListFragment(__typename=$__typename, id=$id, bills=$bills)"

    /**
     * bills.hashCode combines each Bill's hashCode in list order, so two fragments with the same
     * bills in a different order usually hash differently and are also unequal.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + bills.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillInvoiceListFragment) return false

        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (bills != other.bills) return false

        return true
    }
}
