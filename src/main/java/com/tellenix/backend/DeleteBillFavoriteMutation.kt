/*
 * Defines a GraphQL mutation for the Apollo client that sends one DeleteBillFavoriteInput and
 * reads back the updated bill type with its remaining favorites. Outgoing, composeRequestBody
 * combines the query text, name and variables into a request body. Incoming, parse passes the
 * response to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data
 * then builds DeleteBillFavorite, BillType, Favorite and Fragments in turn through their companion
 * invoke methods. Each class reads and writes its fields through the same RESPONSE_FIELDS array,
 * so reading and marshalling stay in step with the query's selection set.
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
import com.tellenix.backend.fragment.BillFavoriteFragment
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.DeleteBillFavoriteInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteBillFavoriteMutation(
  val input: DeleteBillFavoriteInput
) : Mutation<DeleteBillFavoriteMutation.Data, DeleteBillFavoriteMutation.Data, Operation.Variables> {
  /**
   * Fixed identifier for this operation, separate from the query text; Apollo can send it in place
   * of the full document when persisted queries are used.
   */
  override fun operationId(): String =
      "cff162d36ed16c7ec83aef3ed6335b544a693cda74c26489d1eb6edb93390ba0"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so this overload reuses the BufferedSource parse path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text is
   * always sent by this overload and the next one.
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
   * Returns the parsed data unchanged, because this operation's raw data and wrapped data are the
   * same Data type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this mapper to turn the top-level response object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $input variable declared in QUERY_DOCUMENT.
      result["input"] = input

      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Delegates to the input type's own marshaller, so its fields are written nested under
      // "input".
      it.writeObject("input", input.marshaller())
    }
  }

  data class Data(
    val deleteBillFavorite: DeleteBillFavorite?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null result is written as a null object; the descriptor below marks this field as
        // nullable.
        it.writeObject(RESPONSE_FIELDS[0], deleteBillFavorite?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the $input variable. The `true` flag
       * allows the whole result to be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
            "deleteBillFavorite", "deleteBillFavorite", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
        ), true, null)
      )

      /**
       * Lets callers write Data(reader) as if it were a constructor.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
        reader.readObject(RESPONSE_FIELDS[0]) { DeleteBillFavorite(it) }
        )
      }
    }
  }

  data class DeleteBillFavorite(
    val __typename: String,
    val billType: BillType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], billType.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("billType", "billType", null, false, null)
      )

      /**
       * Both fields are declared non-null, so a missing value fails parsing with a
       * NullPointerException instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): DeleteBillFavorite {
        return DeleteBillFavorite(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<BillType>(RESPONSE_FIELDS[1]) { BillType(it) }!!
        )
      }
    }
  }

  data class BillType(
    val __typename: String,
    val id: String,
    val favorites: List<Favorite>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // id is a custom scalar (CustomType.ID), so it goes through the scalar type adapters
        // rather than being written as a plain string.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // Each favorite is written as a nested object through its own marshaller.
        it.writeList(RESPONSE_FIELDS[2], favorites) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forList("favorites", "favorites", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BillType {
        return BillType(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readList<Favorite>(RESPONSE_FIELDS[2]) { it.readObject<Favorite> { Favorite(it) } }!!.map { it!! }
        )
      }
    }
  }

  data class Favorite(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same object as __typename, not into a nested
        // one.
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val billFavoriteFragment: BillFavoriteFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(billFavoriteFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment is read from the same response object as its parent Favorite, keyed on
         * __typename.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
          reader.readFragment<BillFavoriteFragment>(RESPONSE_FIELDS[0]) {
            // A missing fragment fails parsing at the !! below.
            BillFavoriteFragment(it)
          }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passes the same reader to Fragments, so the fragment fields come from the same JSON object
       * as __typename.
       */
      operator fun invoke(reader: ResponseReader): Favorite {
        return Favorite(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader)
        )
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is first used. trimMargin strips the leading '|'
     * markers. The fragment definition must stay in the document, because the favorites selection
     * spreads ...BillFavoriteFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation DeleteBillFavoriteMutation(${'$'}input: DeleteBillFavoriteInput!) {
      |  deleteBillFavorite(input: ${'$'}input) {
      |    __typename
      |    billType {
      |      __typename
      |      id
      |      favorites {
      |        __typename
      |        ...BillFavoriteFragment
      |      }
      |    }
      |  }
      |}
      |fragment BillFavoriteFragment on BillFavorite {
      |  __typename
      |  id
      |  name
      |  fields {
      |    __typename
      |    name
      |    value
      |  }
      |  balance {
      |    __typename
      |    balanceText
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteBillFavoriteMutation"
    }
  }
}
