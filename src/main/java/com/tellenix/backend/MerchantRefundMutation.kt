/*
 * Sends a GraphQL mutation that asks the server to refund a merchant sale by transfer ID, with an
 * optional refund PIN, through the Apollo client. The outer class supplies the query text,
 * operation name, variables and request body. The client sends that body, then passes the raw
 * reply to parse, which builds Data through responseFieldMapper. Data, RefundMerchantSale and
 * Transfer each read their fields from a ResponseReader in their companion invoke, using the order
 * of their RESPONSE_FIELDS arrays, and can write themselves back through marshaller. Nested
 * objects are built inside the parent's readObject callback, so the result tree is assembled from
 * the top down.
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
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two instances are equal when transferId and refundPin are equal; the
 * variables object declared in the body takes no part in that comparison.
 */
data class MerchantRefundMutation(val transferId: kotlin.String, val refundPin: com.apollographql.apollo.api.Input<kotlin.String>) : Mutation<MerchantRefundMutation.Data, MerchantRefundMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier for this operation; it belongs with QUERY_DOCUMENT, so the two should change
   * together.
   */
  override fun operationId(): String = "fdfa2d014a30837cf9abdc4c2e77159e74fa012595c3e0446187503d1be24f18"

  /**
   * Raw and wrapped data are the same type here, so parsed data is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The anonymous object reads transferId and refundPin from this instance each time it is called,
   * so it always reflects the constructor arguments.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With Input.absent() for refundPin, the map holds only transferId; with Input.optional(null),
    // refundPin is defined, so the key is present with a null value.
    override fun valueMap(): Map<kotlin.String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>()
      result["transferId"] = transferId
      // refundPin is only sent when it was explicitly set
      if (refundPin.defined) {
        result["refundPin"] = refundPin.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Applies the same defined check as valueMap, so the map and the written JSON list the same
      // variables; transferId goes through the ID custom scalar so registered adapters apply.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("transferId", CustomType.ID, transferId)
        if (refundPin.defined) {
          writer.writeString("refundPin", refundPin.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point the response parser uses to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every other parse overload ends here; the parser reads the data and errors from the reply and
   * uses responseFieldMapper for the data part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Positional arguments mean autoPersistQueries false and withQueryDocument true, so the full
   * query text is sent.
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

  /**
   * Both fields are non-null in the query, so reading fails instead of building a partial
   * Transfer.
   */
  class Transfer(
    val __typename: kotlin.String,
    val id: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    override fun toString(): kotlin.String = "Transfer(__typename=$__typename, id=$id)"

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Transfer) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    companion object {
      /**
       * Order matters: marshaller and invoke refer to these entries by index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Transfer {
        // A missing or null value makes !! throw a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Transfer(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  class RefundMerchantSale(
    val __typename: kotlin.String,
    val transfer: Transfer?,
    val isRefunded: kotlin.Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When transfer is null, no marshaller is passed and the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], transfer?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], isRefunded)
    }

    override fun toString(): kotlin.String = "RefundMerchantSale(__typename=$__typename, transfer=$transfer, isRefunded=$isRefunded)"

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is RefundMerchantSale) return false
      if (this.__typename != other.__typename) return false
      if (this.transfer != other.transfer) return false
      if (this.isRefunded != other.isRefunded) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      // A null transfer adds 0 and isRefunded adds 1 or 0; for example, __typename hash h with no
      // transfer and isRefunded true gives 31*(31*h)+1.
      result = 31 * result + (transfer?.hashCode() ?: 0)
      result = 31 * result + (if (isRefunded) 1 else 0)
      return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("transfer", "transfer", null, true, null),
        ResponseField.forBoolean("isRefunded", "isRefunded", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RefundMerchantSale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only for a non-null object; a null transfer yields null without calling
        // Transfer(reader).
        val transfer = reader.readObject<Transfer>(RESPONSE_FIELDS[1]) { reader ->
          Transfer(reader)
        }
        // isRefunded is non-null in the query, so a missing value throws here.
        val isRefunded = reader.readBoolean(RESPONSE_FIELDS[2])!!
        return RefundMerchantSale(
          __typename = __typename,
          transfer = transfer,
          isRefunded = isRefunded
        )
      }
    }
  }

  class Data(
    val refundMerchantSale: RefundMerchantSale?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], refundMerchantSale?.marshaller())
    }

    override fun toString(): kotlin.String = "Data(refundMerchantSale=$refundMerchantSale)"

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.refundMerchantSale != other.refundMerchantSale) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = refundMerchantSale?.hashCode() ?: 0
      return result
    }

    companion object {
      /**
       * The arguments map binds each field argument to an operation variable by name, so the names
       * must match the keys produced by valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("refundMerchantSale", "refundMerchantSale", mapOf<kotlin.String, Any>(
          "transferId" to mapOf<kotlin.String, Any>(
            "kind" to "Variable",
            "variableName" to "transferId"
          ),
          "refundPin" to mapOf<kotlin.String, Any>(
            "kind" to "Variable",
            "variableName" to "refundPin"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // refundMerchantSale is nullable, so a null result from the server gives Data with a null
        // field rather than an error.
        val refundMerchantSale = reader.readObject<RefundMerchantSale>(RESPONSE_FIELDS[0]) { reader ->
          RefundMerchantSale(reader)
        }
        return Data(
          refundMerchantSale = refundMerchantSale
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): kotlin.String = "MerchantRefund"
    }

    /**
     * The ${'$'} form emits a literal dollar sign, since Kotlin would otherwise read $transferId
     * as a template; trimMargin removes the leading bars, and minify collapses the whitespace
     * before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """mutation MerchantRefund(${'$'}transferId: ID!, ${'$'}refundPin: String) {
        |  refundMerchantSale(transferId: ${'$'}transferId, refundPin: ${'$'}refundPin) {
        |    __typename
        |    transfer {
        |      __typename
        |      id
        |    }
        |    isRefunded
        |  }
        |}
        """.trimMargin()
    )
  }
}
