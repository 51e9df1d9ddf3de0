/*
 * Asks the backend's checkPin field about a pin string and reads back its non-null Boolean result.
 * The pin reaches the request through the variables object, and the body is composed from the
 * minified query document. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper, and the mapper builds Data through the companion invoke from the first
 * entry of RESPONSE_FIELDS. Data's marshaller writes the same field back out using that same
 * descriptor, so reading and writing stay in step.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING")
class CheckPinQuery(val pin: String) : Query<CheckPinQuery.Data, CheckPinQuery.Data, Operation.Variables> {
  /**
   * This is the fixed constant from the companion, so every instance reports the same id whatever
   * pin it carries.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Every other parse overload funnels into this one, so any change to parsing belongs here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses DEFAULT adapters, which is enough here because the only response field is a Boolean and
   * needs no custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text rather than relying on a persisted id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Data is both the raw and the wrapped type, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The mapper keeps no state; each call to map builds a fresh Data from the reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, so callers can't change the pin stored in the query through
    // the returned map.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["pin"] = pin
      return result
    }

    // Writes the pin under the same "pin" key that the query document declares as $pin, and the
    // two must stay matching.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("pin", pin)
        }
      }
    }
  }

  data class Data(val checkPin: Boolean) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeBoolean(RESPONSE_FIELDS[0], checkPin)
        }
      }
    }

    companion object {
      /**
       * The argument map binds checkPin's pin argument to the variable named "pin". The false
       * argument marks the field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forBoolean("checkPin", "checkPin", mapOf<String, Any>("pin" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pin"
            )), false, null)
        )

      /**
       * The !! makes a null or missing checkPin throw during parsing instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          checkPin = reader.readBoolean(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "59f7129cfc92e83cddc858348d3478353974b513dc9a12106af4b38a0c167e47"

    /**
     * Minified once when the companion is loaded, and the same string is reused for every request
     * body.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query CheckPinQuery(${'$'}pin: String!) {\n  checkPin(pin: ${'$'}pin)\n}"
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CheckPinQuery"
      }
    }
  }
}
