/*
 * Defines a GraphQL query that asks for the invoice list of a bill type and partner query. The
 * result is either a BillInvoiceListActual payload or an AsyncPending marker that carries a client
 * id. The instance gives the Apollo runtime the minified document, the operation name and the
 * variables, and OperationRequestBodyComposer builds the request body from them. Responses are
 * parsed by SimpleOperationResponseParser through responseFieldMapper into Data, then into
 * BillInvoiceListPolling, whose type-conditioned parts are read from the same reader. Each nested
 * type can also write itself back out through a marshaller that uses its own RESPONSE_FIELDS
 * table.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.tellenix.backend.fragment.BillInvoiceListFragment
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Polls for the invoice list of a bill type and partner query.
 */
data class BillInvoiceListPollingQuery(
  val billTypeId: String,
  val partnerQueryId: String,
  val partialFields: List<BillFieldInput?>
) : Query<BillInvoiceListPollingQuery.Data, BillInvoiceListPollingQuery.Data, Operation.Variables> {
  /**
   * A fixed identifier string that Apollo sends in place of the document when a request body is
   * composed with autoPersistQueries set.
   */
  override fun operationId(): String =
      "501ab579c1a311a75d21dcaea4ead5a9d3baba832a9d4488335ccc8463760194"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper only hands the reader to Data.invoke, which starts the descent through the nested
   * types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<BillInvoiceListPollingQuery.Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so custom scalars such as ID
   * are decoded with the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document and leaves automatic persisted queries off.
   */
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

  data class Data(
    val billInvoiceListPolling: BillInvoiceListPolling
  ) : Operation.Data {
    // Writes the field through the same RESPONSE_FIELDS entry that invoke reads, so reading and
    // writing stay in step.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], billInvoiceListPolling.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a variable by name. Those names must match the keys of
       * variables.valueMap(), or the server cannot bind the argument.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          responseName = "billInvoiceListPolling",
          fieldName = "billInvoiceListPolling",
          arguments = mapOf<String, Any>(
            "billTypeId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "billTypeId"
            ),
            "partnerQueryId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "partnerQueryId"
            ),
            "partialFields" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "partialFields"
            )
          ),
          optional = false,
          conditions = null
        )
      )

      /**
       * The field is declared non-optional, so a null read fails here with a NullPointerException
       * instead of producing a partial Data.
       */
      operator fun invoke(reader: ResponseReader): BillInvoiceListPollingQuery.Data = Data(
        billInvoiceListPolling = reader.readObject<BillInvoiceListPolling>(RESPONSE_FIELDS[0]
            ) { reader ->
          BillInvoiceListPolling.invoke(reader)
        }!!
      )
    }
  }

  /**
   * The server's __typename decides which part is filled. For "AsyncPending", asAsyncPending is
   * set and the BillInvoiceListActual fragment is null. For "BillInvoiceListActual", the reverse
   * holds.
   */
  data class BillInvoiceListPolling(
    val __typename: String,
    val fragments: Fragments,
    val asAsyncPending: AsAsyncPending?
  ) {
    /**
     * Writes __typename first, then whichever fragment is present. A null marshaller is passed for
     * the part that is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
      it.writeFragment(asAsyncPending?.marshaller())
    }

    companion object {
      /**
       * invoke reads index 0 for __typename and index 2 for the AsyncPending fragment. Reordering
       * this array means changing those indices too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
          ResponseField.forFragment(
          responseName = "__typename",
          fieldName = "__typename",
          conditions = listOf(
            ResponseField.Condition.typeCondition(
              arrayOf("AsyncPending")
            )
          )
        )
      )

      /**
       * __typename has to be read before the fragments, because the fragment type conditions are
       * checked against it.
       */
      operator fun invoke(reader: ResponseReader): BillInvoiceListPollingQuery.BillInvoiceListPolling =
          BillInvoiceListPolling(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader),
        asAsyncPending = reader.readFragment<AsAsyncPending>(RESPONSE_FIELDS[2]) { reader ->
          AsAsyncPending.invoke(reader)
        }
      )
    }

    /**
     * Holds BillInvoiceListFragment, which is non-null only when the result's type matches
     * BillInvoiceListActual.
     */
    data class Fragments(
      val billInvoiceListFragment: BillInvoiceListFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(billInvoiceListFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf(
              ResponseField.Condition.typeCondition(
                arrayOf("BillInvoiceListActual")
              )
            )
          )
        )

        /**
         * Reads from the parent's reader rather than a nested object, because fragment fields lie
         * at the same level as __typename.
         */
        operator fun invoke(reader: ResponseReader):
            BillInvoiceListPollingQuery.BillInvoiceListPolling.Fragments = Fragments(
          billInvoiceListFragment = reader.readFragment<BillInvoiceListFragment>(RESPONSE_FIELDS[0]
              ) { reader ->
            BillInvoiceListFragment.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * clientId is declared optional, so it may be null even when the result is AsyncPending.
   * __typename is required.
   */
  data class AsAsyncPending(
    val __typename: String,
    val clientId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], clientId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
          ResponseField.forString(
          responseName = "clientId",
          fieldName = "clientId",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * A missing __typename throws through the non-null assertion, while a missing clientId is
       * simply left null.
       */
      operator fun invoke(reader: ResponseReader):
          BillInvoiceListPollingQuery.AsAsyncPending = AsAsyncPending(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        clientId = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the GraphQL variable sigils
     * survive. The fragment definition is included because the query spreads it. Minifying shrinks
     * the document that is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    query BillInvoiceListPollingQuery(${'$'}billTypeId: ID!, ${'$'}partnerQueryId: ID!, ${'$'}partialFields: [BillFieldInput]!) {
      billInvoiceListPolling(billTypeId: ${'$'}billTypeId, partnerQueryId: ${'$'}partnerQueryId, partialFields: ${'$'}partialFields) {
        __typename
        ... BillInvoiceListFragment
        ... on AsyncPending {
          clientId
        }
      }
    }
    fragment BillInvoiceListFragment on BillInvoiceListActual {
      __typename
      id
      bills {
        __typename
        amount
        dueDate
        invoiceReference
        customerName
      }
    }
    """.trimIndent()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // This name has to match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "BillInvoiceListPollingQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Raw values keyed by the same names used in the argument references of Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>(
      "billTypeId" to (billTypeId),
      "partnerQueryId" to (partnerQueryId),
      "partialFields" to (partialFields)
    )

    // Both ids are written as the ID custom scalar, so the registered ID adapter applies.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeCustom("billTypeId", CustomType.ID, billTypeId)
      it.writeCustom("partnerQueryId", CustomType.ID, partnerQueryId)
      // Null list items are written as null entries, so positions are kept. This matches
      // [BillFieldInput]!, which allows null elements but not a null list.
      it.writeList("partialFields") { listItemWriter ->
        partialFields.forEach { listItem ->
          listItemWriter.writeObject(if (listItem != null) {
            listItem.marshaller()
          } else
            null)
        }
      }
    }
  }
}
