/*
 * Defines a GraphQL query that takes no variables and fetches the current session, shaped by
 * MerchantHomeFragment and the fragments it spreads, plus the server's currentTime. Parsing goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper. That feeds Data.invoke,
 * then Session.invoke, then Fragments.invoke, and finally MerchantHomeFragment.invoke, each
 * reading from the same ResponseReader. The marshallers walk the same tree in the opposite
 * direction to write data back out. Each class keeps a RESPONSE_FIELDS array whose positions are
 * shared by its reading and writing code, so reordering an array changes which field each index
 * means on both paths.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and the variables type is the empty
 * base because the query declares no arguments.
 */
class MerchantHomeQuery : Query<MerchantHomeQuery.Data,
    MerchantHomeQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier for this operation that OperationRequestBodyComposer can put in the request
   * body, notably when autoPersistQueries is enabled.
   */
  override fun operationId(): String =
      "e7dd7d3e50d1928c8b9e3e58e137d73e1711a56e0ea1842211b751ec7d84bc40"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because the wrapped type and the raw Data type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * With no arguments, every composed request carries the shared empty variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Called by the response parser on the root of the data object, and delegates to Data.invoke, so
   * a null session or currentTime fails there with a NullPointerException from the !! checks.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The main parse entry point, which the other three overloads funnel into. The ByteString forms
   * are first copied into a fresh Buffer, and the forms without adapters fall back to
   * ScalarTypeAdapters.DEFAULT to decode the DATETIME scalar.
   */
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

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the whole minified
   * QUERY_DOCUMENT text is sent with each request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose the persisted-query flags itself instead of taking the fixed false/true
   * pair used by the two overloads above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Root result; both fields are non-null because the schema entries below are declared
   * non-optional and the factory enforces that with !!.
   */
  class Data(
    val session: Session,
    val currentTime: Date
  ) : Operation.Data {
    // Writes fields in the same order and at the same indices as RESPONSE_FIELDS. Index 1 must be
    // cast because writeCustom needs the CustomTypeField that forCustomType created.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
          writer.writeCustom(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField, currentTime)
        }

    // Value equality over both fields, matching hashCode below so that equal Data objects hash
    // alike.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (session != other.session) return false

      if (currentTime != other.currentTime) return false

      return true
    }

    // Standard 31-multiplier combination, for example 31 * session.hashCode() +
    // currentTime.hashCode().
    override fun hashCode(): Int {
      var result = session.hashCode()
      result = 31 * result + currentTime.hashCode()
      return result
    }

    override fun toString(): String = "Data(session=$session, currentTime=$currentTime)"

    companion object {
      /**
       * Index 0 is session and index 1 is currentTime. Both are marked non-optional (false) and
       * carry no arguments or conditions (null).
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("session", "session", null, false, null),
        ResponseField.forCustomType("currentTime", "currentTime", null, false, CustomType.DATETIME,
            null)
      )

      /**
       * The session object is read through a nested reader handed to Session.invoke, while
       * currentTime is decoded by the adapter registered for CustomType.DATETIME. A missing value
       * makes !! throw.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          session = reader.readObject<Session> (RESPONSE_FIELDS[0]) { reader ->
            Session.invoke(reader)
          }!!,
          currentTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * Session object holding its __typename together with the fragment data that was read from the
   * same JSON object.
   */
  class Session(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment marshaller add its own fields to the same
     * object rather than to a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Session) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Session(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * Only index 0 is read by invoke, supplying the required __typename.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke receives this same reader instead of a nested one, because the fragment's
       * fields sit directly on the session object beside __typename.
       */
      operator fun invoke(reader: ResponseReader): Session {
        return Session(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    /**
     * Wrapper for the single fragment spread on session in the query.
     */
    class Fragments(
      val merchantHomeFragment: MerchantHomeFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the object currently being written,
       * mirroring how they were read.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(merchantHomeFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (merchantHomeFragment != other.merchantHomeFragment) return false

        return true
      }

      /**
       * Depends only on the one fragment, consistent with equals.
       */
      override fun hashCode(): Int {
        var result = merchantHomeFragment.hashCode()
        return result
      }

      override fun toString(): kotlin.String =
          "Fragments(merchantHomeFragment=$merchantHomeFragment)"

      companion object {
        /**
         * The fragment entry has no type conditions attached (null).
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment hands the current reader to MerchantHomeFragment.invoke. If it yields null,
         * !! turns that into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            merchantHomeFragment = reader.readFragment<MerchantHomeFragment>(RESPONSE_FIELDS[0]) { reader ->
              MerchantHomeFragment.invoke(reader)
            }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * Built once when the companion is initialised. trimMargin strips the leading "|" markers, and
     * minify then compacts the text returned by queryDocument and sent in request bodies. Every
     * fragment reached through spreads is defined exactly once, even MerchantDocumentsFragment,
     * which is spread from both MerchantHomeFragment and MerchantSettingsFragment. The chain runs
     * from MerchantHomeFragment to MerchantSettingsFragment to MerchantWithdrawFragment, which
     * spreads MerchantCardFragment and MerchantSweepFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MerchantHomeQuery {
      |  session {
      |    __typename
      |    ...MerchantHomeFragment
      |  }
      |  currentTime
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
     * Reports the same name the query carries inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MerchantHomeQuery"
    }
  }
}
