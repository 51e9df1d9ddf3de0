/*
 * Fetches the current session with a GraphQL query that takes no variables, and maps the response
 * into typed Kotlin objects through the Apollo runtime. The query class supplies the operation ID,
 * the minified document and the name, and every parse overload ends in
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, which builds Data. Data
 * reads the session object, Session reads its __typename and then hands the same reader to
 * Fragments, which reads MerchantHomeFragment. The marshaller methods walk the same tree the other
 * way to write the data back out.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.fragment.MerchantHomeFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is both the raw and the wrapped result type, so wrapData below just returns what it is
 * given.
 */
class MerchantRootQuery : Query<MerchantRootQuery.Data, MerchantRootQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant from the companion; the request composer can send this ID when
   * automatic persisted queries are on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query document declares no variables, so the shared empty instance is enough.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse ends here: the parser hands over a reader positioned on the response data, and
   * Data.invoke reads the session from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the one overload that does the parsing; the other three first wrap the bytes or fill
   * in the default adapters and then come back here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * An okio Buffer is a BufferedSource, so writing the bytes into a new buffer lets the
   * source-based overload above read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters, so any custom scalar in the response is handled by the built-in
   * mappings only.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, as the named
   * overload below shows, so the full document is sent rather than only the hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text goes into the body.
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
   * Root of the parsed result; session is non-null because the reader below asserts it.
   */
  data class Data(
    val session: Session
  ) : Operation.Data {
    // Writes the session object under the single root field, and Session's own marshaller fills in
    // its contents.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
    }

    companion object {
      /**
       * The false argument marks session as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("session", "session", null, false, null)
      )

      /**
       * If the reader gives back null for session, the !! throws a NullPointerException, so a
       * response without a session fails to parse instead of giving an empty Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          session = reader.readObject(RESPONSE_FIELDS[0]) {
            Session(it)
          }!!
      )
    }
  }

  /**
   * Holds the session's type name next to its fragment data, which is read from the same JSON
   * object.
   */
  data class Session(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The type name is written first, then the fragment writes its fields into the same writer, so
     * they land flat in the session object and not in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val merchantHomeFragment: MerchantHomeFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(merchantHomeFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, the field the runtime uses to decide whether
         * the fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A null fragment result makes the !! throw, so each session must yield a
         * MerchantHomeFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            merchantHomeFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              MerchantHomeFragment(it)
            }!!
        )
      }
    }

    companion object {
      /**
       * Index 0 is the non-optional __typename string that Session reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The same reader goes on to Fragments, so the fragment fields are read from this session
       * object; a null __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): Session = Session(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Session.Fragments(reader)
      )
    }
  }

  companion object {
    /**
     * Fixed 64-character hex identifier returned by operationId.
     */
    private const val OPERATION_ID: String =
        "da1df9fd4b242124d3b25420cd7fa622342f4b0a75b13d92c5938c96afd7955b"

    /**
     * trimMargin strips everything up to each '|', and minify then shrinks the whitespace. GraphQL
     * needs every spread fragment defined in the same document, so it also holds the fragments
     * reached through MerchantHomeFragment, such as Settings to Withdraw to Card and Sweep.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MerchantRootQuery {
      |  session {
      |    __typename
      |    ...MerchantHomeFragment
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
     * Returns the same name as the operation in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MerchantRootQuery"
    }
  }
}
