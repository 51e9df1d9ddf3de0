/*
 * Builds a GraphQL request for the history of the merchant reached through the me field and turns
 * the JSON reply into a tree of Kotlin data classes with the Apollo runtime. A
 * MerchantHistoryQuery instance carries the optional last and before arguments. Its variables
 * object writes only the defined ones, and composeRequestBody sends them with the minified
 * QUERY_DOCUMENT. On the way back, parse hands the body to SimpleOperationResponseParser, which
 * calls responseFieldMapper; each companion invoke then reads its own RESPONSE_FIELDS in index
 * order, descending Data, Me, Merchant, FilteredHistoryConnection, Edge and Node. Every Node also
 * fills a MerchantReceiptFragment and at most one of six typed views chosen by its __typename, and
 * each marshaller writes the same fields back in the same order.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forBoolean
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.fragment.MerchantReceiptFragment
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both arguments default to Input.absent(), so MerchantHistoryQuery() sends neither variable. last
 * is an Int and before a Date converted through the DATETIME scalar, matching the nullable Int and
 * DateTime variables declared in the query document.
 */
data class MerchantHistoryQuery(val last: Input<Int> = Input.absent(), val before: Input<Date> =
        Input.absent()) : Query<MerchantHistoryQuery.Data, MerchantHistoryQuery.Data,
        Operation.Variables> {
    // Only variables that were explicitly defined are sent with the request.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call from the two Inputs. this@MerchantHistoryQuery is needed
        // because a plain this inside the anonymous object means the Variables instance. Example:
        // last = Input.fromNullable(20) with before absent gives {last=20} and no before key,
        // while an Input that is defined with a null value still produces a key mapped to null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (this@MerchantHistoryQuery.last.defined) {
                this["last"] = this@MerchantHistoryQuery.last.value
            }
            if (this@MerchantHistoryQuery.before.defined) {
                this["before"] = this@MerchantHistoryQuery.before.value
            }
        }

        // Writes the same two variables into the request JSON under the same defined-only rule as
        // valueMap, so a variable added to one of the two must also be added to the other.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (this@MerchantHistoryQuery.last.defined) {
                // writeInt takes a nullable Int, so a value that is defined but null is written as
                // null instead of being dropped.
                writer.writeInt("last", this@MerchantHistoryQuery.last.value)
            }
            if (this@MerchantHistoryQuery.before.defined) {
                // The Date is converted by the adapter for CustomType.DATETIME found in the
                // ScalarTypeAdapters given to the body composer.
                writer.writeCustom("before", CustomType.DATETIME, this@MerchantHistoryQuery.before.value)
            }
        }
    }

    /**
     * Returns the same constant for every instance, whatever last and before hold.
     */
    override fun operationId(): String = "6cc30256898dfaf0d766ec41947e87d67169e5b052d061e8ca59898709d0915b"

    /**
     * The minified text is built once in the companion and shared by every instance.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Shared constant whose name matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point for parsing: the parser passes the root reader to this mapper. Data(it) resolves
     * to the companion invoke operator rather than to the constructor because its argument is a
     * ResponseReader, not a Me?.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data(it)
        }
    }

    /**
     * Returns the single Variables object created with this instance, so its contents are the last
     * and before fixed at construction.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * No wrapping takes place, because Data serves as both the raw and the wrapped result type
     * declared on Query.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Reads the whole response body from source and builds Response<Data>, with Data coming from
     * responseFieldMapper. Custom scalars such as DATETIME, ID and MONEY are converted through
     * scalarTypeAdapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so that a byte string takes the same streaming path
     * as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Convenience form that uses ScalarTypeAdapters.DEFAULT instead of caller-supplied adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the BufferedSource convenience form, going through the Buffer wrapping above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Body with autoPersistQueries off and the query document included, with variables converted
     * through the given adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same settings as the one-argument form, but variables are converted only through
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * General form; the two shorter overloads are this call with autoPersistQueries = false and
     * withQueryDocument = true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                    scalarTypeAdapters)

    /**
     * Root of the parsed tree. me is nullable, so a response whose me is null yields Data(me =
     * null) instead of a parse failure.
     */
    data class Data(val me: Me?) : Operation.Data {
        // Writes me back under the same field definition the reader used, and passes a null me on
        // as a null marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
        }

        companion object {
            /**
             * Entries are addressed by position: the reader and the marshaller both use
             * RESPONSE_FIELDS[n], so reordering this array, here or in any class below, means
             * updating every index that refers to it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forObject("me", "me", null, true, null)
            )

            /**
             * reader.run lets the read calls drop the reader prefix. readObject calls the lambda
             * with a nested reader placed on the me object and returns null when me is null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        me = readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                            Me(reader)
                        }
                )
            }
        }
    }

    /**
     * The me object as selected by the query: its concrete __typename and the optional merchant
     * below it.
     */
    data class Me(
        val __typename: String,
        val merchant: Merchant?
    ) {
        /**
         * Mirrors invoke: typename first, then merchant, each using the same RESPONSE_FIELDS entry
         * as the read.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], merchant?.marshaller())
        }

        companion object {
            /**
             * The boolean argument marks optionality: __typename is false (required) and merchant
             * is true (optional), and invoke enforces the required one with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forObject("merchant", "merchant", null, true, null)
            )

            /**
             * A missing __typename makes readString return null and the !! throw a
             * NullPointerException, which aborts the whole parse, while a null merchant simply
             * stays null.
             */
            operator fun invoke(reader: ResponseReader): Me = reader.run {
                Me(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        merchant = readObject<Merchant>(RESPONSE_FIELDS[1]) { reader ->
                            Merchant(reader)
                        }
                )
            }
        }
    }

    /**
     * Merchant level of the tree, holding the history connection that is fetched with the query's
     * last and before variables.
     */
    data class Merchant(
        val __typename: String,
        val filteredHistoryConnection: FilteredHistoryConnection?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // filteredHistoryConnection is optional, so a null one is passed on as a null
            // marshaller.
            writer.writeObject(RESPONSE_FIELDS[1], filteredHistoryConnection?.marshaller())
        }

        companion object {
            /**
             * The arguments map carries references, not values: each entry of kind Variable names
             * an operation variable, so the library takes last and before from this query's
             * variables whenever it needs the actual arguments of this field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forObject(
                            "filteredHistoryConnection", "filteredHistoryConnection", mapOf(
                    "last" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "last"
                    ),
                    "before" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "before"
                    )
            ), true, null)
            )

            /**
             * Same pattern as Me.invoke: a required typename and an optional connection read
             * through a nested reader.
             */
            operator fun invoke(reader: ResponseReader): Merchant = reader.run {
                Merchant(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        filteredHistoryConnection =
                                readObject<FilteredHistoryConnection>(RESPONSE_FIELDS[1]) { reader ->
                                    FilteredHistoryConnection(reader)
                                }
                )
            }
        }
    }

    /**
     * A connection page. The edges list itself must be present, but any element may be null, which
     * is why the type is List<Edge?>.
     */
    data class FilteredHistoryConnection(
        val __typename: String,
        val edges: List<Edge?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeList hands the list back as value. Each edge is written as an object, and a
            // null edge gives a null marshaller, so list positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { edge ->
                    listItemWriter.writeObject(edge?.marshaller())
                }
            }
        }

        companion object {
            /**
             * edges is declared non-optional, matching the !! applied after readList in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forList("edges", "edges", null, false, null)
            )

            /**
             * readList calls the outer lambda once per element with an item reader, and readObject
             * on it builds an Edge or yields null for a null element. The trailing !! turns a
             * missing or null edges list into a NullPointerException, while an empty list parses
             * to an empty List.
             */
            operator fun invoke(reader: ResponseReader): FilteredHistoryConnection = reader.run {
                FilteredHistoryConnection(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Edge> { reader ->
                                Edge(reader)
                            }
                        }!!
                )
            }
        }
    }

    /**
     * One history item: its cursor, a DATETIME value parsed into a Date, and an optional node.
     */
    data class Edge(
        val __typename: String,
        val cursor: Date,
        val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because RESPONSE_FIELDS is typed as ResponseField while
            // writeCustom takes the CustomTypeField subtype that forCustomType created. It holds
            // only while index 1 stays a forCustomType entry; the same applies to every such cast
            // below.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, cursor)
            writer.writeObject(RESPONSE_FIELDS[2], node?.marshaller())
        }

        companion object {
            /**
             * Index 1 ties cursor to CustomType.DATETIME, so the adapter for that scalar decides
             * how the cursor value becomes a Date.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("cursor", "cursor", null, false, CustomType.DATETIME, null),
                    forObject("node", "node", null, true, null)
            )

            /**
             * cursor is required and node optional: a null cursor fails the parse, while a null
             * node yields an Edge with node = null.
             */
            operator fun invoke(reader: ResponseReader): Edge = reader.run {
                Edge(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        cursor = readCustomType<Date>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        node = readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
                            Node(reader)
                        }
                )
            }
        }
    }

    /**
     * A history entry: seven fields every entry has, the MerchantReceiptFragment read from the
     * same object, and six nullable views. At most one view is filled, because each is tied to a
     * different single __typename.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val fragments: Fragments,
        val asMerchantRefundEntry: AsMerchantRefundEntry?,
        val asMerchantSaleEntry: AsMerchantSaleEntry?,
        val asMerchantSweepSentEntry: AsMerchantSweepSentEntry?,
        val asMerchantSweepReceivedEntry: AsMerchantSweepReceivedEntry?,
        val asAgentTransactionEntry: AsAgentTransactionEntry?,
        val asTransferSentEntry: AsTransferSentEntry?
    ) {
        /**
         * Writes the shared fields, then lets the fragment and each variant write onto this same
         * writer, so their fields merge into the node object instead of nesting under new keys.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id travels as the ID custom scalar and is kept here as a String.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            // amount uses the MONEY scalar and is held as a CurrencyAmount; the adapter registered
            // for MONEY converts it in both directions.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            // On Node the receipt fragment is never null, so its marshaller is called
            // unconditionally.
            fragments.marshaller().marshal(writer)
            // Each variant is nullable; for a node whose type matches none of the six, every one
            // of these calls receives null.
            writer.writeFragment(asMerchantRefundEntry?.marshaller())
            writer.writeFragment(asMerchantSaleEntry?.marshaller())
            writer.writeFragment(asMerchantSweepSentEntry?.marshaller())
            writer.writeFragment(asMerchantSweepReceivedEntry?.marshaller())
            writer.writeFragment(asAgentTransactionEntry?.marshaller())
            writer.writeFragment(asTransferSentEntry?.marshaller())
        }

        companion object {
            /**
             * Entries 0 to 6 are the shared scalars read in invoke. Entries 8 to 13 are fragment
             * entries keyed on __typename, each with a type condition naming one entry type, and
             * invoke reads them in the order the variants are declared: refund at 8, sale at 9,
             * sweep sent at 10, sweep received at 11, agent transaction at 12 and transfer sent at
             * 13.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("__typename", "__typename", null, false, null),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("MerchantRefundEntry")))),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("MerchantSaleEntry")))),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("MerchantSweepSentEntry")))),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("MerchantSweepReceivedEntry")))),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("AgentTransactionEntry")))),
                    forFragment("__typename", "__typename",
                            listOf(Condition.typeCondition(arrayOf("TransferSentEntry"))))
            )

            /**
             * readFragment compares the node's __typename with the entry's type condition and runs
             * the lambda only on a match; otherwise it returns null. Example: a node with
             * __typename MerchantSaleEntry fills asMerchantSaleEntry from entry 9 and leaves the
             * other five null, while a BillPaymentEntry node fills none of the six but still fills
             * fragments.
             */
            operator fun invoke(reader: ResponseReader): Node = reader.run {
                Node(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        fragments = Fragments(reader),
                        asMerchantRefundEntry = readFragment<AsMerchantRefundEntry>(RESPONSE_FIELDS[8]) { reader ->
                            AsMerchantRefundEntry(reader)
                        },
                        asMerchantSaleEntry = readFragment<AsMerchantSaleEntry>(RESPONSE_FIELDS[9]) { reader ->
                            AsMerchantSaleEntry(reader)
                        },
                        asMerchantSweepSentEntry = readFragment<AsMerchantSweepSentEntry>(RESPONSE_FIELDS[10]) { reader ->
                            AsMerchantSweepSentEntry(reader)
                        },
                        asMerchantSweepReceivedEntry = readFragment<AsMerchantSweepReceivedEntry>(RESPONSE_FIELDS[11]) { reader ->
                            AsMerchantSweepReceivedEntry(reader)
                        },
                        asAgentTransactionEntry = readFragment<AsAgentTransactionEntry>(RESPONSE_FIELDS[12]) { reader ->
                            AsAgentTransactionEntry(reader)
                        },
                        asTransferSentEntry = readFragment<AsTransferSentEntry>(RESPONSE_FIELDS[13]) { reader ->
                            AsTransferSentEntry(reader)
                        }
                )
            }
        }

        /**
         * Holds the receipt fields that the query spreads at node level for every entry type.
         */
        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment
        ) {
            /**
             * Delegates to the fragment's own marshaller, which writes its fields into the current
             * object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment.marshaller())
            }

            companion object {
                /**
                 * No conditions are attached, so the fragment is read for every node whatever its
                 * __typename.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes the fragment mandatory: if readFragment returns null, the parse
                 * fails with a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }!!
                    )
                }
            }
        }
    }

    /**
     * View of a node whose __typename is MerchantRefundEntry. It reads the shared fields again
     * from the same JSON object and adds the refund fields; maybeGrossAmount holds the response
     * key of that name, which the query aliases from grossAmount.
     */
    data class AsMerchantRefundEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val merchantUName: String?,
        val maybeGrossAmount: CurrencyAmount?,
        val netAmount: CurrencyAmount?,
        val fragments: Fragments
    ) {
        /**
         * Writes the shared fields, the three refund fields and then the fragment, in the same
         * index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            writer.writeString(RESPONSE_FIELDS[7], merchantUName)
            // Entry 8 names maybeGrossAmount as the response key, so the value is written under
            // the alias, not under grossAmount.
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField,
                    maybeGrossAmount)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, netAmount)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Entry 8 pairs the response name maybeGrossAmount with the schema field grossAmount.
             * merchantUName, maybeGrossAmount and netAmount are all optional here, so a refund
             * without them still parses.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("merchantUName", "merchantUName", null, true, null),
                    forCustomType("maybeGrossAmount", "grossAmount", null, true, CustomType.MONEY,
                            null),
                    forCustomType("netAmount", "netAmount", null, true, CustomType.MONEY, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * The shared fields carry !! exactly as in Node.invoke, the refund fields do not, and
             * Fragments(reader) reads the receipt from the same object.
             */
            operator fun invoke(reader: ResponseReader): AsMerchantRefundEntry = reader.run {
                AsMerchantRefundEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        merchantUName = readString(RESPONSE_FIELDS[7]),
                        maybeGrossAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[8] as
                                ResponseField.CustomTypeField),
                        netAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[9] as
                                ResponseField.CustomTypeField),
                        fragments = Fragments(reader)
                )
            }
        }

        /**
         * Unlike Node.Fragments, the receipt is nullable here because the fragment is read under a
         * type condition.
         */
        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            /**
             * A null receipt is passed on as a null marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * The condition lists the entry types for which the receipt fragment is read.
                 * MerchantRefundEntry is among them, so for a node that reached this view the
                 * receipt is built, even though the type allows null.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                /**
                 * No !! here: a __typename outside the list leaves merchantReceiptFragment null
                 * instead of failing the parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * View for __typename MerchantSaleEntry: the shared fields plus merchantUName, isRemote,
     * grossAmount and netAmount. Unlike the refund view, grossAmount is read under its own name
     * and is required.
     */
    data class AsMerchantSaleEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val merchantUName: String?,
        val isRemote: Boolean,
        val grossAmount: CurrencyAmount,
        val netAmount: CurrencyAmount?,
        val fragments: Fragments
    ) {
        /**
         * Same order as invoke: shared fields at 0 to 6, sale fields at 7 to 10, then the receipt
         * fragment.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            writer.writeString(RESPONSE_FIELDS[7], merchantUName)
            // isRemote is a required Boolean and is always written.
            writer.writeBoolean(RESPONSE_FIELDS[8], isRemote)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, grossAmount)
            writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, netAmount)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * isRemote and grossAmount are non-optional while merchantUName and netAmount are
             * optional, matching which reads in invoke carry !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("merchantUName", "merchantUName", null, true, null),
                    forBoolean("isRemote", "isRemote", null, false, null),
                    forCustomType("grossAmount", "grossAmount", null, false, CustomType.MONEY,
                            null),
                    forCustomType("netAmount", "netAmount", null, true, CustomType.MONEY, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * A sale with a null isRemote or grossAmount throws a NullPointerException that aborts
             * the whole response parse, not just this node.
             */
            operator fun invoke(reader: ResponseReader): AsMerchantSaleEntry = reader.run {
                AsMerchantSaleEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        merchantUName = readString(RESPONSE_FIELDS[7]),
                        isRemote = readBoolean(RESPONSE_FIELDS[8])!!,
                        grossAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[9] as
                                ResponseField.CustomTypeField)!!,
                        netAmount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[10] as
                                ResponseField.CustomTypeField),
                        fragments = Fragments(reader)
                )
            }
        }

        /**
         * The same nullable receipt holder as in the refund view, with an identical type list.
         */
        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * MerchantSaleEntry appears in the list, so the receipt is built for every sale
                 * node.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                /**
                 * Returns Fragments with a null receipt when the __typename is not in the list.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * View for MerchantSweepSentEntry: the shared fields plus an optional merchantUName.
     */
    data class AsMerchantSweepSentEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val merchantUName: String?,
        val fragments: Fragments
    ) {
        /**
         * Writes entries 0 to 7 and then the fragment.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            writer.writeString(RESPONSE_FIELDS[7], merchantUName)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * merchantUName at index 7 is optional, so its read in invoke carries no !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("merchantUName", "merchantUName", null, true, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads indices 0 to 7 in order and then the receipt from the same object.
             */
            operator fun invoke(reader: ResponseReader): AsMerchantSweepSentEntry = reader.run {
                AsMerchantSweepSentEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        merchantUName = readString(RESPONSE_FIELDS[7]),
                        fragments = Fragments(reader)
                )
            }
        }

        /**
         * Nullable receipt holder, as in the other variant views.
         */
        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * MerchantSweepSentEntry is in the list, so the receipt is built for every
                 * sweep-sent node.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * View for MerchantSweepReceivedEntry. The query adds no fields of its own for this type, so
     * the view holds only the shared fields and the receipt.
     */
    data class AsMerchantSweepReceivedEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val fragments: Fragments
    ) {
        /**
         * Only the shared fields and the fragment are written.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * The shared seven fields sit at the same positions as in Node, so indices 0 to 6 mean
             * the same thing in Node and in every variant view.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same required keys are also checked by Node.invoke, which reads them before any
             * variant view is built.
             */
            operator fun invoke(reader: ResponseReader): AsMerchantSweepReceivedEntry = reader.run {
                AsMerchantSweepReceivedEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * MerchantSweepReceivedEntry is listed, so the receipt is built for this variant
                 * as well.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * View for AgentTransactionEntry: the shared fields plus a required isDeposit flag.
     */
    data class AsAgentTransactionEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val isDeposit: Boolean,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            // isDeposit is written at index 7, right after the shared fields.
            writer.writeBoolean(RESPONSE_FIELDS[7], isDeposit)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * isDeposit is non-optional, so a null in the response fails the parse through the !!
             * in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forBoolean("isDeposit", "isDeposit", null, false, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads indices 0 to 7, then the receipt.
             */
            operator fun invoke(reader: ResponseReader): AsAgentTransactionEntry = reader.run {
                AsAgentTransactionEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        isDeposit = readBoolean(RESPONSE_FIELDS[7])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * AgentTransactionEntry is the first type in the list, so the receipt is built for
                 * every agent transaction node.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * View for TransferSentEntry. The query selects only amount again for this type, which is
     * already a shared field, so the view carries the same fields as the sweep-received view.
     */
    data class AsTransferSentEntry(
        val __typename: String,
        val id: String,
        val summary: String?,
        val whenEntered: Date,
        val amount: CurrencyAmount,
        val isPending: Boolean,
        val isCancelled: Boolean,
        val fragments: Fragments
    ) {
        /**
         * Shared fields, then the fragment; amount is written once, at index 4.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], summary)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, whenEntered)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPending)
            writer.writeBoolean(RESPONSE_FIELDS[6], isCancelled)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Same layout as the sweep-received view: the shared seven fields at 0 to 6.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, null),
                    forCustomType("id", "id", null, false, CustomType.ID, null),
                    forString("summary", "summary", null, true, null),
                    forCustomType("whenEntered", "whenEntered", null, false, CustomType.DATETIME,
                            null),
                    forCustomType("amount", "amount", null, false, CustomType.MONEY, null),
                    forBoolean("isPending", "isPending", null, false, null),
                    forBoolean("isCancelled", "isCancelled", null, false, null),
                    forString("__typename", "__typename", null, false, null)
            )

            /**
             * Parses just like AsMerchantSweepReceivedEntry; only the type condition in Node that
             * selects this view differs.
             */
            operator fun invoke(reader: ResponseReader): AsTransferSentEntry = reader.run {
                AsTransferSentEntry(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as
                                ResponseField.CustomTypeField)!!,
                        summary = readString(RESPONSE_FIELDS[2]),
                        whenEntered = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        amount = readCustomType<CurrencyAmount>(RESPONSE_FIELDS[4] as
                                ResponseField.CustomTypeField)!!,
                        isPending = readBoolean(RESPONSE_FIELDS[5])!!,
                        isCancelled = readBoolean(RESPONSE_FIELDS[6])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val merchantReceiptFragment: MerchantReceiptFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantReceiptFragment?.marshaller())
            }

            companion object {
                /**
                 * TransferSentEntry is listed, so the receipt is built here too.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        forFragment("__typename", "__typename", listOf(
                Condition.typeCondition(arrayOf("AgentTransactionEntry", "AdjustmentEntry",
                        "BillPaymentEntry", "BillCollectedEntry", "OverdraftFeeEntry",
                        "MerchantSaleEntry", "MerchantRefundEntry", "MerchantRefundUserEntry",
                        "PaymentRequestFulfillmentEntry", "MerchantSweepSentEntry",
                        "MerchantSweepReceivedEntry", "MerchantSweepUserEntry",
                        "MerchantSupervisorSettlementEntry", "AgentCommissionReinvestEntry",
                        "AgentParentCommissionPayoutEntry", "CreditEntry", "PromoEntry",
                        "PurchaseEntry", "AirtimePurchaseEntry", "ReferralPromoEntry",
                        "TransferReceivedEntry", "TransferReceivedReversalEntry", "TransferSentEntry",
                        "TransferSentReversalEntry", "RemittanceTransferReceivedEntry",
                        "RemittanceTransferReversalEntry", "UserLinkedAccountTransferEntry",
                        "UserLinkedAccountTransferB2WEntry", "UserLinkedAccountTransferW2BEntry"))
                        ))
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            merchantReceiptFragment =
                                    readFragment<MerchantReceiptFragment>(RESPONSE_FIELDS[0]) {
                                reader ->
                                MerchantReceiptFragment(reader)
                            }
                    )
                }
            }
        }
    }

    /**
     * Constants shared by every instance: the operation name and the query text.
     */
    companion object {
        /**
         * Object implementing OperationName whose name() returns the same literal that the
         * document declares.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MerchantHistoryQuery"
        }

        /**
         * trimMargin strips each line up to its leading | and the minifier then collapses runs of
         * whitespace, so the text sent keeps the same tokens in compact form. ${'$'} is needed
         * because a bare $ in a Kotlin raw string would start a template. The node selection
         * spreads MerchantReceiptFragment at node level and inside each inline fragment, which is
         * why Node and every view carry a fragments holder; the fragment's own per-type fields,
         * such as agentName or recipientMobile, are read by MerchantReceiptFragment, not by the
         * classes here.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |query MerchantHistoryQuery(${'$'}last: Int, ${'$'}before: DateTime) {
          |  me {
          |    __typename
          |    merchant {
          |      __typename
          |      filteredHistoryConnection(last: ${'$'}last, before: ${'$'}before) {
          |        __typename
          |        edges {
          |          __typename
          |          cursor
          |          node {
          |            __typename
          |            id
          |            summary
          |            whenEntered
          |            amount
          |            isPending
          |            isCancelled
          |            ... on MerchantRefundEntry {
          |              merchantUName
          |              maybeGrossAmount: grossAmount
          |              netAmount
          |              ...MerchantReceiptFragment
          |            }
          |            ... on MerchantSaleEntry {
          |              merchantUName
          |              isRemote
          |              grossAmount
          |              netAmount
          |              ...MerchantReceiptFragment
          |            }
          |            ... on MerchantSweepSentEntry {
          |              merchantUName
          |              ...MerchantReceiptFragment
          |            }
          |            ... on MerchantSweepReceivedEntry {
          |              ...MerchantReceiptFragment
          |            }
          |            ... on AgentTransactionEntry {
          |              isDeposit
          |              ...MerchantReceiptFragment
          |            }
          |            ... on TransferSentEntry {
          |              amount
          |              ...MerchantReceiptFragment
          |            }
          |            ...MerchantReceiptFragment
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment MerchantReceiptFragment on HistoryEntry {
          |  __typename
          |  id
          |  summary
          |  whenEntered
          |  amount
          |  isPending
          |  isCancelled
          |  ... on AgentTransactionEntry {
          |    isDeposit
          |    agentName
          |  }
          |  ... on BillPaymentEntry {
          |    billName
          |    billAccount
          |  }
          |  ... on MerchantSaleEntry {
          |    isRefunded
          |    transferId
          |    merchantUName
          |    payerMobile: senderMobile
          |    netAmount
          |    grossAmount
          |    feeAmount
          |  }
          |  ... on MerchantRefundEntry {
          |    merchantUName
          |    netAmount
          |    maybeGrossAmount: grossAmount
          |    originalPayerMobile: senderMobile
          |  }
          |  ... on TransferSentEntry {
          |    recipientName
          |    recipientMobile
          |  }
          |  ... on TransferSentReversalEntry {
          |    senderName
          |    senderMobile
          |  }
          |  ... on MerchantSweepSentEntry {
          |    merchantUName
          |  }
          |}
        """.trimMargin())
    }
}
