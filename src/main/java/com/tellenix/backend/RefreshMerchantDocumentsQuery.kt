/*
 * Defines a GraphQL query with no variables that fetches the current session along with its
 * merchant, wallet, compliance-document and ID-document data, and converts it to and from its wire
 * form. Request bodies are built from this operation by OperationRequestBodyComposer. Responses go
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads
 * Session, Session reads Fragments, and Fragments passes the same reader to
 * MerchantDocumentsFragment. The marshallers walk that tree the other way, writing fields in the
 * order of each RESPONSE_FIELDS array.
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
import com.tellenix.backend.fragment.MerchantDocumentsFragment
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class RefreshMerchantDocumentsQuery : Query<RefreshMerchantDocumentsQuery.Data, RefreshMerchantDocumentsQuery.Data, Operation.Variables> {
  override fun operationId(): String = "77d3f0d88578cae315764495b264c3b36f63ecf07d871ad666cf3208afe2a90f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type here, so wrapping returns the parsed value unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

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

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val session: Session
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("session", "session", null,
          false, null))

      /**
       * Builds Data from a reader; the !! throws if session comes back null, consistent with the
       * field being declared non-optional (the false argument above).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          session = reader.readObject(RESPONSE_FIELDS[0]) { Session(it) }!!
      )
    }
  }

  data class Session(
    val __typename: String,
    val id: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Session.__typename)
        // id is a custom ID scalar, so it goes through the scalar adapters instead of a plain
        // string write; the cast only holds because index 1 is built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // Fragment fields are written at the same level as __typename and id, not nested under a
        // separate key.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and id by array position, then hands the same reader to Fragments so the
       * fragment reads its own fields from this session object.
       */
      operator fun invoke(reader: ResponseReader): Session = Session(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, 
          fragments = Fragments(reader)
      )
    }

    data class Fragments(
      val merchantDocumentsFragment: MerchantDocumentsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val `$merchantDocumentsFragment` = merchantDocumentsFragment
          writer.writeFragment(`$merchantDocumentsFragment`.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename",
                  null)
              )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read under the __typename key; the !! throws if the reader yields
          // null, so every parsed session must carry merchant document data.
          val merchantDocumentsFragment = reader.readFragment<MerchantDocumentsFragment>(RESPONSE_FIELDS[0]) {
            MerchantDocumentsFragment(it)
          }!!

          return Fragments(
              merchantDocumentsFragment = merchantDocumentsFragment
          )
        }
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RefreshMerchantDocumentsQuery"
    } 

    /**
     * Minified once when the companion is initialised; the text holds both fragments because the
     * query spreads MerchantDocumentsFragment, which in turn spreads DocumentEntryFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query RefreshMerchantDocumentsQuery {
          session {
            __typename
            id
            ...MerchantDocumentsFragment
          }
        }
        fragment MerchantDocumentsFragment on Session {
          __typename
          id
          user {
            __typename
            id
            merchant {
              __typename
              id
              subcity
              wallet {
                __typename
                id
              }
              complianceDocuments {
                __typename
                ...DocumentEntryFragment
              }
              category {
                __typename
                id
              }
            }
            acceptedIdDocument {
              __typename
              legalName
              dateOfBirth
              idNumber
            }
          }
        }
        fragment DocumentEntryFragment on DocumentEntry {
          __typename
          id
          type
          name
          isRequired
          warningForSkip
          requiredForDeposit
          requiredForWithdrawal
          requiredForSend
          requiredForBillPay
          url
          isOutstanding
          status
          rejectionReason
          walletId
        }
        """.trimIndent()
    )}
}
