/*
 * Sends a GraphQL mutation that renames one bill favorite and reads back the favorite's typename,
 * id and new name. The two constructor values become the operation variables. The variables
 * marshaller writes them into the request body, with the opaque id typed as the ID custom scalar.
 * Parsing a response goes through SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, then UpdateBillFavoriteName, then Favorite. Each of these reads its fields by index
 * from its own RESPONSE_FIELDS array, and their marshallers write the same tree back in that same
 * index order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class UpdateBillFavoriteNameMutation(
  val billFavoriteOpaqueId: String,
  val name: String
) : Mutation<UpdateBillFavoriteNameMutation.Data, UpdateBillFavoriteNameMutation.Data, Operation.Variables> {
  /**
   * The variables object is excluded from Java serialization; it reads the outer instance's
   * properties directly, so it always reflects the constructor values.
   */
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call; its keys must match the $-variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["billFavoriteOpaqueId"] = billFavoriteOpaqueId
      result["name"] = name
      return result
    }

    // Writes the id through CustomType.ID so the ID scalar adapter applies, while the name is
    // written as a plain string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("billFavoriteOpaqueId", CustomType.ID, billFavoriteOpaqueId)
        writer.writeString("name", name)
      }
    }
  }

  /**
   * A fixed identifier string for this operation; it does not depend on the variables.
   */
  override fun operationId(): String = "be36d097e9fcf537895230a1e14c36ff98900dd7260d26056c2d368c5c8cf4d9"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped data type here, so the value passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for reading the response root; each call builds a fresh Data from the given
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that parsing shares the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads fill in ScalarTypeAdapters.DEFAULT, so custom scalars use the default
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true mean automatic persisted queries are off and the full query
   * document is included, the same as the named arguments in the three-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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
   * Equality uses only the two constructor values, so two instances with the same id and name are
   * equal even though each has its own variables object.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBillFavoriteNameMutation) return false
    if (billFavoriteOpaqueId != other.billFavoriteOpaqueId) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Combines the two hashes as idHash * 31 + nameHash; for example, hashes 2 and 5 give 67.
   */
  override fun hashCode(): Int = billFavoriteOpaqueId.hashCode() * 31 + name.hashCode()

  override fun toString(): String =
      "UpdateBillFavoriteNameMutation(billFavoriteOpaqueId=$billFavoriteOpaqueId, name=$name)"

  /**
   * The root field is declared nullable, so a null result from the server becomes a null property,
   * and the marshaller then writes null for it.
   */
  data class Data(
    val updateBillFavoriteName: UpdateBillFavoriteName?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], updateBillFavoriteName?.marshaller())
        }

    companion object {
      /**
       * Each argument entry marked kind Variable is resolved from the operation variable of the
       * given name, not taken as a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "updateBillFavoriteName",
              "updateBillFavoriteName",
              mapOf<String, Any>(
                  "billFavoriteOpaqueId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "billFavoriteOpaqueId"
                  ),
                  "name" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "name"
                  )
              ),
              true,
              null
          )
      )

      /**
       * Reads the object at index 0 and passes the nested reader to UpdateBillFavoriteName's
       * invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updateBillFavoriteName = reader.readObject<UpdateBillFavoriteName>(RESPONSE_FIELDS[0])
              { reader ->
                    UpdateBillFavoriteName(reader)
                }
      )
    }
  }

  /**
   * Both properties are non-null. The !! in invoke throws a NullPointerException if the response
   * omits either field.
   */
  data class UpdateBillFavoriteName(
    val __typename: String,
    val favorite: Favorite
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], favorite.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forObject("favorite", "favorite", null, false,
              null)
      )

      operator fun invoke(reader: ResponseReader): UpdateBillFavoriteName {
        return UpdateBillFavoriteName(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            favorite = reader.readObject<Favorite>(RESPONSE_FIELDS[1]) { objReader ->
                  Favorite(objReader)
              }!!
        )
      }
    }
  }

  data class Favorite(
    val __typename: String,
    val id: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField. Index 1 is built with
        // forCustomType, so the cast holds only while the array order stays the same.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.ID, null),
          ResponseField.forString("name", "name", null, false,
              null)
      )

      /**
       * Indexes 0, 1 and 2 must stay in step with RESPONSE_FIELDS. A missing value fails at the !!
       * for that field.
       */
      operator fun invoke(reader: ResponseReader): Favorite {
        return Favorite(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }
  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateBillFavoriteName"
    }

    /**
     * The document is minified once, when the class loads. In the raw string, ${'$'} produces a
     * literal dollar sign, and trimMargin strips the leading | margins.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateBillFavoriteName(${'$'}billFavoriteOpaqueId: ID!, ${'$'}name: String!) {
      |  updateBillFavoriteName(billFavoriteOpaqueId: ${'$'}billFavoriteOpaqueId, name: ${'$'}name) {
      |    __typename
      |    favorite {
      |      __typename
      |      id
      |      name
      |    }
      |  }
      |}
      """.trimMargin())
  }
}
