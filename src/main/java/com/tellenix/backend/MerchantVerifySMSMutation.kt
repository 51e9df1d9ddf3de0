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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.fragment.MerchantHomeFragment
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MerchantVerifySMSMutation(
    val tokenId: String,
    val code: String,
    val name: Input<String> = Input.absent(),
    val pin: Input<String> = Input.absent()
) : Mutation<MerchantVerifySMSMutation.Data, MerchantVerifySMSMutation.Data, Operation.Variables> {
    /**
     * Identifies this operation to the server when persisted queries are used. It must be
     * regenerated whenever QUERY_DOCUMENT changes, or the server may run a different document than
     * the one the response mappers expect.
     */
    override fun operationId(): String =
            "63d883c302bc1190db05fa2a5c3758572b550de7dd4600b0d80b93c1813df80a"

    /**
     * The minified text of the mutation plus every fragment it spreads, nested ones included. The
     * server validates the whole document, so none of the fragment definitions can be dropped.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * When autoPersistQueries is set, the body carries operationId. withQueryDocument decides
     * whether the full document text is sent alongside it.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,autoPersistQueries, withQueryDocument, scalarTypeAdapters)


    /**
     * Built from the constructor values on first use. It is kept out of Java serialization, and,
     * not being a constructor parameter, it plays no part in the data class's equals or hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["tokenId"] = this@MerchantVerifySMSMutation.tokenId
            result["code"] = this@MerchantVerifySMSMutation.code
            // An absent Input leaves the key out entirely, while Input.optional(null) sends an
            // explicit null. The server can treat these two cases differently.
            if (name.defined) {
                result["name"] = name.value
            }
            if (pin.defined) {
                result["pin"] = pin.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            with(it) {
                it.writeString("tokenId", tokenId)
                it.writeString("code", code)
                // Mirrors valueMap: the same keys and the same definedness checks. The two must be
                // kept in step.
                if (name.defined) {
                    it.writeString("name", name.value)
                }
                if (pin.defined) {
                    it.writeString("pin", pin.value)
                }
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    data class VerifySMS(
        val __typename: String,
        val session: Session
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeObject(RESPONSE_FIELDS[1], this.session.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forObject("session", "session", null, false, null)
            )

            /**
             * The non-null assertions throw if the server omits a field declared non-null
             * (isOptional false).
             */
            operator fun invoke(reader: ResponseReader):
                    VerifySMS {
                return VerifySMS(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<Session>(RESPONSE_FIELDS[1]) { reader ->
            Session.invoke(reader) }!!

                )
            }
        }
    }

    data class Session(
        val __typename: String,
        val sId: String,
        val opaqueId: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            // sId and opaqueId are ID custom scalars, written and read through the registered
            // scalar adapters as Strings.
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.sId)
            it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.opaqueId)
            // Fragment fields sit on the session object itself rather than under a nested key, so
            // they are written into the same writer.
            this.fragments.marshaller().marshal(it)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forCustomType("sId", "sId", null, false,  CustomType.ID, null),
               ResponseField.forCustomType("opaqueId", "opaqueId", null, false,  CustomType.ID, null),
               ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader):
                    Session {
                return Session(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
            Fragments.invoke(reader)

                )
            }
        }

        data class Fragments(
            val merchantHomeFragment: MerchantHomeFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
               it.writeFragment(this.merchantHomeFragment.marshaller())
            }

            companion object {
                /**
                 * A fragment field keyed on __typename. Its selection set is applied against the
                 * enclosing object's data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader):
                        Fragments {
                    return Fragments(
            reader.readFragment<MerchantHomeFragment>(RESPONSE_FIELDS[0]) { reader ->
            MerchantHomeFragment.invoke(reader) }!!
                    )
                }
            }
        }
    }

    data class Data(
        val verifySMS: VerifySMS?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], this.verifySMS?.marshaller())
        }

        companion object {
            /**
             * Each argument refers back to a variable by name. These names must match the keys in
             * valueMap, or the argument resolves to nothing, for example when field cache keys are
             * built.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forObject("verifySMS", "verifySMS",
                mapOf<String, Any>(
                    "tokenId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "tokenId"
                    ),
                    "code" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "code"
                    ),
                    "name" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "name"
                    ),
                    "pin" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "pin"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader):
                    Data {
                return Data(
                 reader.readObject<VerifySMS>(RESPONSE_FIELDS[0]) { reader ->
            VerifySMS.invoke(reader) }
                )
            }
        }
    }

    companion object {
        /**
         * Each "$" is concatenated apart from the variable name so Kotlin does not treat
         * "$tokenId" as string interpolation.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation MerchantVerifySMS($"+"tokenId: String!, $"+"code: String!, $"+"name: String, $"+"pin: String) {\n  verifySMS(tokenId: $"+"tokenId, code: $"+"code, name: $"+"name, pin: $"+"pin) {\n    __typename\n    session {\n      __typename\n      sId\n      opaqueId\n      ...MerchantHomeFragment\n    }\n  }\n}\nfragment MerchantHomeFragment on Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    contactMobile\n    merchantUser {\n      __typename\n      volume\n      merchant {\n        __typename\n        id\n        needsToAcceptContract\n        wallet {\n          __typename\n          id\n          balance\n        }\n        ...MerchantPaymentLinkFragment\n        ...MerchantRefundFragment\n        ...MerchantEnterAmountFragment\n      }\n      permissions {\n        __typename\n        canSeeBalance\n        canGenerateStaticPaymentLink\n      }\n    }\n  }\n  ...MerchantSettingsFragment\n  ...MerchantDocumentsFragment\n}\nfragment MerchantSettingsFragment on Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    contactMobile\n    merchantUser {\n      __typename\n      isPrincipal\n      permissions {\n        __typename\n        canGenerateStaticPaymentQr\n        canWithdrawAtAgent\n        canWithdrawViaBank\n        canUploadDocuments\n        canEsignDocuments\n      }\n      sweepTargets {\n        __typename\n        wallet {\n          __typename\n          id\n        }\n      }\n    }\n    merchant {\n      __typename\n      id\n      country\n    }\n  }\n  ...MerchantWithdrawFragment\n  ...MerchantDocumentsFragment\n}\nfragment MerchantDocumentsFragment on Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    merchant {\n      __typename\n      id\n      subcity\n      wallet {\n        __typename\n        id\n      }\n      complianceDocuments {\n        __typename\n        ...DocumentEntryFragment\n      }\n      category {\n        __typename\n        id\n      }\n    }\n    acceptedIdDocument {\n      __typename\n      legalName\n      dateOfBirth\n      idNumber\n    }\n  }\n}\nfragment MerchantPaymentLinkFragment on Merchant {\n  __typename\n  id\n  name\n  wallet {\n    __typename\n    currency\n  }\n}\nfragment MerchantRefundFragment on Merchant {\n  __typename\n  id\n  needsPinToRefund\n  wallet {\n    __typename\n    balance\n  }\n}\nfragment MerchantEnterAmountFragment on Merchant {\n  __typename\n  id\n  minPaymentLimit\n  maxPaymentLimit\n  requiresRoundedAmount\n  wallet {\n    __typename\n    currency\n  }\n}\nfragment MerchantWithdrawFragment on Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    merchantUser {\n      __typename\n      permissions {\n        __typename\n        canWithdrawAtAgent\n        canWithdrawViaBank\n      }\n      sweepTargets {\n        __typename\n        id\n        description\n        subDescription\n        type\n        ...MerchantSweepFragment\n      }\n    }\n    merchant {\n      __typename\n      id\n      wallet {\n        __typename\n        id\n        balance\n        country\n      }\n    }\n  }\n  ...MerchantCardFragment\n}\nfragment MerchantCardFragment on Session {\n  __typename\n  id\n  opaqueId\n  user {\n    __typename\n    appProps {\n      __typename\n      qrRefreshInterval\n      useQrTimeOffset\n    }\n  }\n}\nfragment MerchantSweepFragment on MerchantSweepTarget {\n  __typename\n  id\n  wallet {\n    __typename\n    id\n    country\n    mobile\n    name\n  }\n}\nfragment DocumentEntryFragment on DocumentEntry {\n  __typename\n  id\n  type\n  name\n  isRequired\n  warningForSkip\n  requiredForDeposit\n  requiredForWithdrawal\n  requiredForSend\n  requiredForBillPay\n  url\n  isOutstanding\n  status\n  rejectionReason\n  walletId\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "MerchantVerifySMS"
        }
    }
}
