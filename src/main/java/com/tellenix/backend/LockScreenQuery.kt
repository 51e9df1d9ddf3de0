/*
 * Defines a GraphQL query with no variables that fetches the current session, its user and that
 * user's lock-screen settings (maximum unlock attempts and an event-logging fraction), and maps
 * the JSON response into nested data classes. Parsing starts at responseFieldMapper, which builds
 * Data, whose reader builds Session, then User, then AppProps, each reading fields by index from
 * its own RESPONSE_FIELDS array. The marshaller functions walk the same tree to write the objects
 * back out. The query text, the field arrays and the classes must stay in step, since every field
 * is read by position and asserted non-null.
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
import com.tellenix.backend.type.CustomType

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class LockScreenQuery : Query<LockScreenQuery.Data, LockScreenQuery.Data, Operation.Variables> {
  /**
   * The __typename default applies only when the class is built directly, because invoke always
   * passes the value it read.
   */
  data class AppProps(
    val `__typename`: String = "UserAppProps",
    val maxLockscreenUnlockAttempts: Int,
    val lockscreenEventLoggingFraction: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fields are written by index into RESPONSE_FIELDS, so this block and the array must be
      // edited together.
      writer.writeInt(RESPONSE_FIELDS[1], maxLockscreenUnlockAttempts)
      writer.writeDouble(RESPONSE_FIELDS[2], lockscreenEventLoggingFraction)
    }

    companion object {
      /**
       * The false argument marks each field as non-nullable, which matches the !! asserts in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("maxLockscreenUnlockAttempts", "maxLockscreenUnlockAttempts", null, false, null),
        ResponseField.forDouble("lockscreenEventLoggingFraction", "lockscreenEventLoggingFraction", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): AppProps = reader.run {
        // Each !! throws NullPointerException if the reader returns null, so one missing or null
        // field aborts parsing of the whole response.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val maxLockscreenUnlockAttempts = readInt(RESPONSE_FIELDS[1])!!
        val lockscreenEventLoggingFraction = readDouble(RESPONSE_FIELDS[2])!!
        AppProps(
          __typename = __typename,
          maxLockscreenUnlockAttempts = maxLockscreenUnlockAttempts,
          lockscreenEventLoggingFraction = lockscreenEventLoggingFraction
        )
      }
    }
  }

  data class User(
    val `__typename`: String = "User",
    val id: String,
    val appProps: AppProps
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField, and index 1 must
      // stay the forCustomType entry or it throws ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], appProps.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("appProps", "appProps", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The lambda gets a reader scoped to the nested appProps object, and a null object fails
        // at the following !!.
        val appProps = readObject<AppProps>(RESPONSE_FIELDS[2]) { reader ->
          AppProps(reader)
        }!!
        User(
          __typename = __typename,
          id = id,
          appProps = appProps
        )
      }
    }
  }

  data class Session(
    val `__typename`: String = "Session",
    val id: String,
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Session = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
          User(reader)
        }!!
        Session(
          __typename = __typename,
          id = id,
          user = user
        )
      }
    }
  }

  /**
   * Root of the response tree, and both the raw and the wrapped data type of this operation.
   */
  data class Data(
    val session: Session
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("session", "session", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val session = readObject<Session>(RESPONSE_FIELDS[0]) { reader ->
          Session(reader)
        }!!
        Data(
          session = session
        )
      }
    }
  }

  override fun operationId(): String = "e1969c3d9a323fc1608c9951021394cb27f5a5efae34a900fcce44e1c12284fc"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT for decoding the ID custom
   * scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments are autoPersistQueries = false and withQueryDocument = true, so these
   * bodies always carry the full query text.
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
   * The query takes no arguments, so it sends the shared empty variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is already the wrapped type, so the value passes through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Decoding entry point: Data(reader) triggers the Session, User and AppProps readers in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  companion object {
    /**
     * trimMargin strips everything up to the leading | on each line before minifying, and the
     * selection set must list the same fields as the RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query LockScreenQuery {
      |  session {
      |    __typename
      |    id
      |    user {
      |      __typename
      |      id
      |      appProps {
      |        __typename
      |        maxLockscreenUnlockAttempts
      |        lockscreenEventLoggingFraction
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LockScreenQuery"
    }
  }
}
