/*
 * Builds the SaveDocumentInfo mutation for an Apollo client and reads its answer. The constructor
 * values become variables in two forms: a map from valueMap and JSON from the marshaller, and both
 * drop the same undefined Inputs. Every parse overload ends in SimpleOperationResponseParser,
 * which maps the JSON through responseFieldMapper into Data. Every composeRequestBody overload
 * ends in OperationRequestBodyComposer. The query text is minified once, when the companion loads,
 * and is shared by all instances.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.type.DocumentFieldInput
import com.tellenix.backend.type.IdPhotoType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Records a document before its file is uploaded: its kind, whose it is, the checksum and length
 * the upload will have, and the fields read from it. checksum and contentLength are required; an
 * absent Input is left out of the variables, a defined null is sent as null.
 */
data class SaveDocumentInfoMutation(
  val idCardType: Input<IdPhotoType> = Input.absent(),
  val recipientId: Input<String> = Input.absent(),
  val checksum: String,
  val contentLength: Int,
  val fields: Input<List<DocumentFieldInput>> = Input.absent(),
  val contentType: Input<String> = Input.absent(),
  val blurry: Input<Boolean> = Input.absent(),
  val fieldOriginProviderReference: Input<String> = Input.absent(),
  val fieldOrigin: Input<String> = Input.absent()
) : Mutation<SaveDocumentInfoMutation.Data, SaveDocumentInfoMutation.Data, Operation.Variables> {

  /**
   * The SHA-256 of the minified QUERY_DOCUMENT; it must change whenever the document does.
   */
  override fun operationId(): String = "7057627730c05aebd8c4d7a6b28538dc23b251177b556962d4992e051997708e"

  /**
   * Returns the text minified once in the companion, not a fresh copy per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The keys match the variable names declared in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: checksum "abc", contentLength 10, blurry defined with a null value and the rest
    // absent gives exactly three keys, with blurry mapped to null. The map is rebuilt on each
    // call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Here idCardType goes in as the enum itself, while the marshaller writes its rawValue.
      if (idCardType.defined) this["idCardType"] = idCardType.value
      if (recipientId.defined) this["recipientId"] = recipientId.value
      this["checksum"] = checksum
      this["contentLength"] = contentLength
      if (fields.defined) this["fields"] = fields.value
      if (contentType.defined) this["contentType"] = contentType.value
      if (blurry.defined) this["blurry"] = blurry.value
      if (fieldOriginProviderReference.defined) this["fieldOriginProviderReference"] =
          fieldOriginProviderReference.value
      if (fieldOrigin.defined) this["fieldOrigin"] = fieldOrigin.value
    }

    // Writes the same keys, in the same order and under the same defined tests, as valueMap. A
    // change to one needs the same change to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (idCardType.defined) {
        // A defined null leaves rawValue null, so null is written rather than the key being
        // dropped.
        writer.writeString("idCardType", idCardType.value?.rawValue)
      }
      if (recipientId.defined) {
        writer.writeString("recipientId", recipientId.value)
      }
      // The two required variables are written unconditionally, matching their non-null types in
      // QUERY_DOCUMENT.
      writer.writeString("checksum", checksum)
      writer.writeInt("contentLength", contentLength)
      if (fields.defined) {
        // Each DocumentFieldInput writes itself as one list item through its own marshaller. A
        // defined null list passes null as the list writer.
        writer.writeList("fields", fields.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        })
      }
      if (contentType.defined) {
        writer.writeString("contentType", contentType.value)
      }
      if (blurry.defined) {
        writer.writeBoolean("blurry", blurry.value)
      }
      if (fieldOriginProviderReference.defined) {
        writer.writeString("fieldOriginProviderReference", fieldOriginProviderReference.value)
      }
      if (fieldOrigin.defined) {
        writer.writeString("fieldOrigin", fieldOrigin.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response is read into Data through the companion's invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data is both the response type and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the JSON response and maps its data with responseFieldMapper; the other parse overloads
   * end here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters use the default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true are autoPersistQueries and withQueryDocument, as named in the
   * overload below. The body therefore carries the full query text and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags.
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
   * saveDocumentInfo is the server's Boolean answer, null if it gave none.
   */
  data class Data(
    val saveDocumentInfo: Boolean?
  ) : Operation.Data {
    // Writes the one field back out under the same ResponseField it is read with.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeBoolean(RESPONSE_FIELDS[0], saveDocumentInfo)
    }

    // The true marks the field optional, matching the nullable saveDocumentInfo, and the null
    // means there are no conditional directives.
    companion object {
      /**
       * Every argument of saveDocumentInfo refers to the operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("saveDocumentInfo", "saveDocumentInfo", mapOf<String, Any>(
          "idCardType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "idCardType"),
          "recipientId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "recipientId"),
          "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
          "contentLength" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contentLength"),
          "fields" to mapOf<String, Any>("kind" to "Variable", "variableName" to "fields"),
          "contentType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contentType"),
          "blurry" to mapOf<String, Any>("kind" to "Variable", "variableName" to "blurry"),
          "fieldOriginProviderReference" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "fieldOriginProviderReference"),
          "fieldOrigin" to mapOf<String, Any>("kind" to "Variable", "variableName" to "fieldOrigin")),
          true, null)
      )

      /**
       * Reads the Boolean by RESPONSE_FIELDS[0], so a null field yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val saveDocumentInfo = readBoolean(RESPONSE_FIELDS[0])
        Data(saveDocumentInfo = saveDocumentInfo)
      }
    }
  }

  companion object {
    /**
     * It matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveDocumentInfo"
    }

    /**
     * trimMargin strips each line up to its "|", and ${'$'} puts a literal $ into the raw string.
     * The result is minified once, when the companion loads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SaveDocumentInfo(${'$'}idCardType: IdPhotoType, ${'$'}recipientId: String, ${'$'}checksum: String!, ${'$'}contentLength: Int!, ${'$'}fields: [DocumentFieldInput!], ${'$'}contentType: String, ${'$'}blurry: Boolean, ${'$'}fieldOriginProviderReference: String, ${'$'}fieldOrigin: String) {
      |  saveDocumentInfo(idCardType: ${'$'}idCardType, recipientId: ${'$'}recipientId, checksum: ${'$'}checksum, contentLength: ${'$'}contentLength, fields: ${'$'}fields, contentType: ${'$'}contentType, blurry: ${'$'}blurry, fieldOriginProviderReference: ${'$'}fieldOriginProviderReference, fieldOrigin: ${'$'}fieldOrigin)
      |}
      """.trimMargin()
    )
  }
}
