/*
 * Defines the GraphQL mutation that sends a peer-to-peer transfer. It carries a transfer input and
 * an optional PIN, and reads back the created transfer and the state of its source wallet. The
 * outer class holds the request side: the variables, the minified query document, the operation
 * name and id, and the body composition and parse entry points. The nested classes Data, Send,
 * Transfer, SourceWallet and Fragments mirror the selection set, each one level deeper. Each has a
 * companion invoke that builds it from a ResponseReader and a marshaller that writes it back.
 * Parsing starts at responseFieldMapper, which hands the reader to Data.invoke, and that call
 * descends the nesting in order.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.fragment.LimitFragment
import com.tellenix.backend.fragment.MostRecentTxHistoryFragment
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.P2PTransferInput
import com.tellenix.backend.type.PartnerOrg
import com.tellenix.formula.Formula
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the two operation arguments; equals, hashCode and toString all depend only on these two
 * values.
 */
class SendMutation(
	private val transfer: P2PTransferInput,
	private val pin: Input<String>
) : Mutation<SendMutation.Data, SendMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keeps transfer always and adds pin only when the Input is defined. Input.absent() leaves
        // the key out of the map, while a defined Input holding null adds "pin" mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>(
		        "transfer" to transfer
            )
            // The same defined check appears in marshaller below, so the map and the written JSON
            // agree on whether pin is present.
            if (pin.defined) {
                map["pin"] = pin.value
            }
            return map
        }

        // Writes the variables JSON. The transfer object is written by its own marshaller, and pin
        // follows the same absent-versus-null rule as valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeObject("transfer", transfer.marshaller())
            if (pin.defined) {
                writer.writeString("pin", pin.value)
            }
        }
    }

    /**
     * Returns the minified document built once in the companion, so the same string object is
     * returned for every call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Passes the parsed data through unchanged, which is why Data serves as both type parameters
     * of the Mutation.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point for parsing: each response read goes through Data.invoke, which walks Send,
     * Transfer and SourceWallet in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Top-level response payload; send is null when the server returns no send object, because its
     * field is declared optional.
     */
    class Data(
        val send: Send?
    ) : Operation.Data {

        /**
         * Writes send under RESPONSE_FIELDS[0]; a null send is written as a null object for that
         * field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], send?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (send != other.send) return false

            return true
        }

        /**
         * Returns 0 when send is null, and otherwise delegates to Send.hashCode.
         */
        override fun hashCode(): Int {
            return send?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(send=$send)"
        }

        companion object {
            /**
             * The argument map marks transfer and pin as variable references, so the field's
             * arguments come from this operation's variables rather than fixed literals. The true
             * flag makes the field optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "send",
                    "send",
                    mapOf(
			            "transfer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "transfer"
                        ),
                        "pin" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pin"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads send with a nested reader that Send.invoke consumes; a null send object in the
             * response yields Data(send = null).
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                send = reader.readObject<Send>(RESPONSE_FIELDS[0]) { reader ->
                    Send.invoke(reader)
                }
            )
        }
    }

    /**
     * Result of the send field: the GraphQL type name plus the optional transfer that was created.
     */
    class Send(
        val __typename: String,
        val transfer: Transfer?
    ) {

        /**
         * Writes fields in the same order and with the same ResponseField entries that invoke
         * reads, so marshalling and parsing stay symmetric.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], transfer?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Send) return false

            if (__typename != other.__typename) return false
            if (transfer != other.transfer) return false

            return true
        }

        /**
         * Standard 31-multiplier combination. If __typename hashes to h and transfer is null, the
         * result is 31 * h + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (transfer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Send(__typename=$__typename, transfer=$transfer)"
        }

        companion object {
            /**
             * Index 0 is the non-optional __typename and index 1 is the optional transfer object;
             * invoke and marshaller both address these entries by index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("transfer", "transfer", null, true, null)
            )

            /**
             * __typename is declared non-optional, so !! throws if the reader returns null for it,
             * while a missing transfer stays null.
             */
            operator fun invoke(reader: ResponseReader): Send = Send(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                transfer = reader.readObject<Transfer>(RESPONSE_FIELDS[1]) { reader ->
                    Transfer.invoke(reader)
                }
            )
        }
    }

    /**
     * Transfer created by the mutation, with its id and the wallet it was drawn from.
     */
    class Transfer(
        val __typename: String,
        val id: String,
        val sourceWallet: SourceWallet?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is a custom scalar of type ID, so it must be written through writeCustom with
                // the field cast to CustomTypeField.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[2], sourceWallet?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transfer) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (sourceWallet != other.sourceWallet) return false

            return true
        }

        /**
         * Combines three fields. With hashes a, b and a null sourceWallet, the result is (31 * a +
         * b) * 31 + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (sourceWallet?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Transfer(__typename=$__typename, id=$id, sourceWallet=$sourceWallet)"
        }

        companion object {
            /**
             * The id entry is a custom-type field of type CustomType.ID; invoke casts it to
             * CustomTypeField before reading.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("sourceWallet", "sourceWallet", null, true, null)
            )

            /**
             * __typename and id are required and use !!, so a null for either makes the read
             * throw; sourceWallet may be null.
             */
            operator fun invoke(reader: ResponseReader): Transfer = Transfer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                sourceWallet = reader.readObject<SourceWallet>(RESPONSE_FIELDS[2]) { reader ->
                    SourceWallet.invoke(reader)
                }
            )
        }
    }

    /**
     * Wallet the transfer was drawn from. It carries its balance, optional partner org and
     * send-fee formula, and the two fragments read from the same object.
     */
    class SourceWallet(
        val __typename: String,
        val id: String,
        val balance: CurrencyAmount,
        val partnerOrg: PartnerOrg?,
        val sendFeeFormula: Formula?,
        val sendFeeFormulaDescription: String?,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
                // The enum is written as its rawValue string; a null partnerOrg writes null.
                writer.writeString(RESPONSE_FIELDS[3], partnerOrg?.rawValue)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, sendFeeFormula)
                writer.writeString(RESPONSE_FIELDS[5], sendFeeFormulaDescription)
                // Fragments write into the same writer rather than under a nested field, because
                // their fields belong to this same wallet object.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SourceWallet) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (balance != other.balance) return false
            if (partnerOrg != other.partnerOrg) return false
            if (sendFeeFormula != other.sendFeeFormula) return false
            if (sendFeeFormulaDescription != other.sendFeeFormulaDescription) return false
            if (fragments != other.fragments) return false

            return true
        }

        /**
         * Folds all seven fields with the 31 multiplier; the three nullable fields contribute 0
         * when absent.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + balance.hashCode()
            result = 31 * result + (partnerOrg?.hashCode() ?: 0)
            result = 31 * result + (sendFeeFormula?.hashCode() ?: 0)
            result = 31 * result + (sendFeeFormulaDescription?.hashCode() ?: 0)
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "SourceWallet(__typename=$__typename, id=$id, balance=$balance, partnerOrg=$partnerOrg, " +
                "sendFeeFormula=$sendFeeFormula, sendFeeFormulaDescription=$sendFeeFormulaDescription, " +
                "fragments=$fragments)"
        }

        /**
         * Groups the LimitFragment and MostRecentTxHistoryFragment data selected on this wallet;
         * both are required.
         */
        class Fragments(
            val limitFragment: LimitFragment,
            val mostRecentTxHistoryFragment: MostRecentTxHistoryFragment
        ) {

            /**
             * Writes limitFragment before mostRecentTxHistoryFragment, matching the order in which
             * invoke reads them.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(limitFragment.marshaller())
                    writer.writeFragment(mostRecentTxHistoryFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (limitFragment != other.limitFragment) return false
                if (mostRecentTxHistoryFragment != other.mostRecentTxHistoryFragment) return false

                return true
            }

            override fun hashCode(): Int {
                var result = limitFragment.hashCode()
                result = 31 * result + mostRecentTxHistoryFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(limitFragment=$limitFragment, mostRecentTxHistoryFragment=$mostRecentTxHistoryFragment)"
            }

            companion object {
                /**
                 * One fragment entry for each of the two fragments, read by index 0 and 1 in
                 * invoke.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads both fragments from the same reader that SourceWallet is using, so they
                 * see the wallet's own fields. A null result from either readFragment throws at
                 * the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    limitFragment = reader.readFragment<LimitFragment>(RESPONSE_FIELDS[0]) { reader ->
                        LimitFragment.invoke(reader)
                    }!!,
                    mostRecentTxHistoryFragment = reader.readFragment<MostRecentTxHistoryFragment>(RESPONSE_FIELDS[1]) { reader ->
                        MostRecentTxHistoryFragment.invoke(reader)
                    }!!
                )
            }
        }

        companion object {
            /**
             * Indexes 0 to 5 feed the six scalar fields read in invoke. balance uses
             * CustomType.MONEY and sendFeeFormula uses CustomType.FORMULA, each read through the
             * matching custom adapter.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null),
                ResponseField.forEnum("partnerOrg", "partnerOrg", null, true, null),
                ResponseField.forCustomType("sendFeeFormula", "sendFeeFormula", null, true, CustomType.FORMULA, null),
                ResponseField.forString("sendFeeFormulaDescription", "sendFeeFormulaDescription", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename, id and balance are required and use !!. partnerOrg is read as a string
             * and mapped through PartnerOrg.safeValueOf only when non-null. sendFeeFormula and its
             * description may be null. Fragments.invoke receives the same reader, not a nested
             * one.
             */
            operator fun invoke(reader: ResponseReader): SourceWallet = SourceWallet(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                partnerOrg = reader.readString(RESPONSE_FIELDS[3])?.let { PartnerOrg.safeValueOf(it) },
                sendFeeFormula = reader.readCustomType<Formula>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                sendFeeFormulaDescription = reader.readString(RESPONSE_FIELDS[5]),
                fragments = Fragments.invoke(reader)
            )
        }
    }

    companion object {
        /**
         * Fixed operation name returned by name().
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SendMutation"
            }
        }

        /**
         * The ${'$'} escapes produce literal dollar signs for the GraphQL variables inside the raw
         * string. The fragments used by the selection, including HistoryNodeFragment referenced
         * from MostRecentTxHistoryFragment, are appended to the same document. The text is
         * minified once when the companion is initialized.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
mutation SendMutation(${'$'}transfer: P2PTransferInput!, ${'$'}pin: String) {
  send(transfer: ${'$'}transfer, pin: ${'$'}pin) {
    __typename
    transfer {
      __typename
      id
      sourceWallet {
        __typename
        id
        balance
        partnerOrg
        sendFeeFormula
        sendFeeFormulaDescription
        ...LimitFragment
        ...MostRecentTxHistoryFragment
      }
    }
  }
}
fragment LimitFragment on Wallet {
  __typename
  id
  balance
  limitBalMin
  perTransferLimit
  dayLimit {
    __typename
    total
    remaining
  }
  monthLimit {
    __typename
    total
    remaining
  }
  overdraftMaxLimit
}
fragment MostRecentTxHistoryFragment on Wallet {
  __typename
  id
  historyConnection(last: 10, includePending: true, includeCancelled: true, sortAll: true) {
    __typename
    edges {
      __typename
      cursor
      node {
        __typename
        ...HistoryNodeFragment
      }
    }
  }
}
fragment HistoryNodeFragment on HistoryEntry {
  __typename
  id
  whenEntered
  amount
  fee
  balance
  summary
  isPending
  isCancelled
  baseReceiptFields {
    __typename
    label
    value
    formatType
  }
  ... on AgentTransactionEntry {
    agentName
  }
  ... on TransferReceivedEntry {
    senderName
    senderMobile
    sendAmount
    receiveAmount
  }
  ... on TransferSentEntry {
    recipientName
    recipientMobile
    sendAmount
    receiveAmount
  }
  ... on TransferReceivedReversalEntry {
    senderName
    senderMobile
  }
  ... on TransferSentReversalEntry {
    recipientName
    recipientMobile
  }
  ... on BillPaymentEntry {
    id
    billId
    icon
    receiptFields {
      __typename
      label
      value
    }
  }
  ... on UserLinkedAccountTransferB2WEntry {
    id
  }
  ... on UserLinkedAccountTransferW2BEntry {
    id
  }
}
""".trimIndent())
    }

    /**
     * Two mutations are equal when both transfer and pin match. An absent pin and a defined null
     * pin are separate Input values and are compared by Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMutation) return false

        if (transfer != other.transfer) return false
        if (pin != other.pin) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme: result = 31 * transfer.hashCode() + pin.hashCode().
     */
    override fun hashCode(): Int {
        var result = transfer.hashCode()
        result = 31 * result + pin.hashCode()
        return result
    }

    /**
     * Returns a fixed identifier string for this operation, which is unchanged across instances.
     */
    override fun operationId(): String {
        return "e4ac15cb2f1ed263ee5f326235d3e22cd2ca95c66aa6a12d2f7526c4143c1744"
    }

    /**
     * Main parse path: delegates to SimpleOperationResponseParser with this operation, whose
     * responseFieldMapper builds Data.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, then reuses the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Convenience overload that uses ScalarTypeAdapters.DEFAULT for custom scalars; the ByteString
     * overload below does the same.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the query document, so
     * the full query text goes in the request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Forwards all three choices unchanged, letting callers switch to persisted queries or leave
     * out the document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Prints pin as it is held in the Input, the same as for transfer.
     */
    override fun toString(): String {
        return "SendMutation(transfer=$transfer, pin=$pin)"
    }
}
