/*
 * A generated Apollo GraphQL mutation that signs up a merchant under a given contract version and
 * reads back the resulting session. When a request is built, the request body is composed from the
 * minified query document and VARIABLES, which write contractVersion as an Int. When the reply
 * comes back, SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then
 * SignupMerchant, then Session, then Fragments, then MerchantHomeFragment, each from the same
 * ResponseReader. The marshaller methods walk the same tree in reverse to write the objects back
 * out. The instance holds only contractVersion, and equality and hashing depend on nothing else.
 */
package com.tellenix.backend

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
import com.tellenix.backend.fragment.MerchantHomeFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so no conversion happens between
 * parsing and what callers receive.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class SignupMerchantMutation(
  val contractVersion: Int
) : Mutation<SignupMerchantMutation.Data, SignupMerchantMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here, and the library parser uses responseFieldMapper() to
   * turn the JSON "data" object into Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which is enough because this operation reads only
   * built-in scalars such as String.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so the body carries the full
   * document rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags, for example sending only the id by passing
   * withQueryDocument=false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this, 
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument, 
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returned as is, including null, because the raw and wrapped types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Always returns the same instance, whose methods read contractVersion from this mutation at
   * call time.
   */
  override fun variables(): Operation.Variables = VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The operation holds only contractVersion, so two mutations built with 3 compare equal, and
   * both hash to 3 in hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignupMerchantMutation) return false
    return contractVersion == other.contractVersion
  }

  override fun hashCode(): Int = contractVersion

  override fun toString(): String = "SignupMerchantMutation(contractVersion=$contractVersion)"

  @Transient
  private val VARIABLES: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, so changes made by a caller do not leak between calls.
    override fun valueMap(): Map<String, Any?>  = mutableMapOf(
        "contractVersion" to contractVersion
    )

    // Uses writeInt because the document declares the variable as Int!, which cannot be null.
    override fun marshaller(): InputFieldMarshaller  = InputFieldMarshaller { writer ->
        writer.writeInt("contractVersion", contractVersion)
    }
  }

  /**
   * The session returned by the signup, holding its own __typename and the fields spread in
   * through MerchantHomeFragment.
   */
  data class Session(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then writes the fragment's fields into the same writer, matching the
     * order that invoke reads them in.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val merchantHomeFragment: MerchantHomeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(merchantHomeFragment.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read from the same session object, and !! turns a null result into a
          // NullPointerException.
          val merchantHomeFragment = reader.readFragment<MerchantHomeFragment>(RESPONSE_FIELDS[0]) 
              { MerchantHomeFragment(it) }!!
          return Fragments(
                  merchantHomeFragment = merchantHomeFragment
                  )
        }
        /**
         * A fragment field that passes no conditions list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * Reads __typename before building Fragments from the same reader, and !! fails with
       * NullPointerException if the server omits it.
       */
      operator fun invoke(reader: ResponseReader): Session {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Session(
                __typename = __typename, 
                fragments = fragments
                )
      }
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class SignupMerchant(
    val __typename: String,
    val session: Session
  ) {
    /**
     * Nests the session's fields under the "session" key through writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], session.marshaller())
    }

    companion object {
      /**
       * Both fields are declared with optional=false, which is what the !! on each read depends
       * on.
       */
      operator fun invoke(reader: ResponseReader): SignupMerchant {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda receives a reader scoped to the nested "session" object, and Session builds
        // itself from that reader.
        val session = reader.readObject<Session>(RESPONSE_FIELDS[1]) { 
          Session(it)
        }!!
        return SignupMerchant(
                __typename = __typename, 
                session = session
                )
      }
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("session", "session", null, false, null)
      )
    }
  }

  /**
   * The root of the response, with signupMerchant nullable because its field is declared optional.
   */
  data class Data(
    val signupMerchant: SignupMerchant?
  ) : Operation.Data {
    /**
     * The safe call writes a null object when signupMerchant is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], signupMerchant?.marshaller())
    }

    companion object {
      /**
       * There is no !! here, so a null signupMerchant in the reply yields Data(null) rather than
       * an exception.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val signupMerchant = reader.readObject<SignupMerchant>(RESPONSE_FIELDS[0]) 
            { SignupMerchant(it) }
        return Data(
                signupMerchant = signupMerchant
                )
      }
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signupMerchant", "signupMerchant", mapOf<String, Any>(
          "contractVersion" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "contractVersion"
          )
        ), true, null)
      )
    }
  }

  companion object {
    private const val OPERATION_ID: String = "be49c3947844f6f6b8a868ab511733ad908f4c8078dcae80dc165663fc09cf68"

    /**
     * Minified once, when the companion object is initialised. The text carries
     * MerchantHomeFragment and every fragment it spreads, directly or through other fragments,
     * because GraphQL requires each fragment used in an operation to be defined in the same
     * document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SignupMerchantMutation(${'$'}contractVersion: Int!) {
        |  signupMerchant(contractVersion: ${'$'}contractVersion) {
        |    __typename
        |    session {
        |      __typename
        |      ...MerchantHomeFragment
        |    }
        |  }
        |}
        |fragment MerchantHomeFragment on Session {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    id
        |    contactMobile
        |    merchantUser {
        |      __typename
        |      volume
        |      merchant {
        |        __typename
        |        id
        |        needsToAcceptContract
        |        wallet {
        |          __typename
        |          id
        |          balance
        |        }
        |        ...MerchantPaymentLinkFragment
        |        ...MerchantRefundFragment
        |        ...MerchantEnterAmountFragment
        |      }
        |      permissions {
        |        __typename
        |        canSeeBalance
        |        canGenerateStaticPaymentLink
        |      }
        |    }
        |  }
        |  ...MerchantSettingsFragment
        |  ...MerchantDocumentsFragment
        |}
        |fragment MerchantSettingsFragment on Session {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    id
        |    contactMobile
        |    merchantUser {
        |      __typename
        |      isPrincipal
        |      permissions {
        |        __typename
        |        canGenerateStaticPaymentQr
        |        canWithdrawAtAgent
        |        canWithdrawViaBank
        |        canUploadDocuments
        |        canEsignDocuments
        |      }
        |      sweepTargets {
        |        __typename
        |        wallet {
        |          __typename
        |          id
        |        }
        |      }
        |    }
        |    merchant {
        |      __typename
        |      id
        |      country
        |    }
        |  }
        |  ...MerchantWithdrawFragment
        |  ...MerchantDocumentsFragment
        |}
        |fragment MerchantDocumentsFragment on Session {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    id
        |    merchant {
        |      __typename
        |      id
        |      subcity
        |      wallet {
        |        __typename
        |        id
        |      }
        |      complianceDocuments {
        |        __typename
        |        ...DocumentEntryFragment
        |      }
        |      category {
        |        __typename
        |        id
        |      }
        |    }
        |    acceptedIdDocument {
        |      __typename
        |      legalName
        |      dateOfBirth
        |      idNumber
        |    }
        |  }
        |}
        |fragment MerchantPaymentLinkFragment on Merchant {
        |  __typename
        |  id
        |  name
        |  wallet {
        |    __typename
        |    currency
        |  }
        |}
        |fragment MerchantRefundFragment on Merchant {
        |  __typename
        |  id
        |  needsPinToRefund
        |  wallet {
        |    __typename
        |    balance
        |  }
        |}
        |fragment MerchantEnterAmountFragment on Merchant {
        |  __typename
        |  id
        |  minPaymentLimit
        |  maxPaymentLimit
        |  requiresRoundedAmount
        |  wallet {
        |    __typename
        |    currency
        |  }
        |}
        |fragment MerchantWithdrawFragment on Session {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    id
        |    merchantUser {
        |      __typename
        |      permissions {
        |        __typename
        |        canWithdrawAtAgent
        |        canWithdrawViaBank
        |      }
        |      sweepTargets {
        |        __typename
        |        id
        |        description
        |        subDescription
        |        type
        |        ...MerchantSweepFragment
        |      }
        |    }
        |    merchant {
        |      __typename
        |      id
        |      wallet {
        |        __typename
        |        id
        |        balance
        |        country
        |      }
        |    }
        |  }
        |  ...MerchantCardFragment
        |}
        |fragment MerchantCardFragment on Session {
        |  __typename
        |  id
        |  opaqueId
        |  user {
        |    __typename
        |    appProps {
        |      __typename
        |      qrRefreshInterval
        |      useQrTimeOffset
        |    }
        |  }
        |}
        |fragment MerchantSweepFragment on MerchantSweepTarget {
        |  __typename
        |  id
        |  wallet {
        |    __typename
        |    id
        |    country
        |    mobile
        |    name
        |  }
        |}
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
    )

    /**
     * Its name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignupMerchantMutation"
    }
  }
}
