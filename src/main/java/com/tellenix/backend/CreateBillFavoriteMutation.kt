/*
 * Builds a GraphQL mutation that sends one CreateBillFavoriteInput and turns the server's JSON
 * reply into nested immutable data classes. On the way out, the input is written under the
 * variable name "input", and composeRequestBody bundles it with the minified query document. On
 * the way back, parse hands the bytes to SimpleOperationResponseParser, which uses
 * responseFieldMapper to start at Data.invoke. From there the reading goes down through
 * CreateBillFavorite, Favorite, BillType and Favorite1 to BillFavoriteFragment. Each nested class
 * keeps a RESPONSE_FIELDS array whose indices are shared by its invoke reader and its marshaller
 * writer, so their order must stay in step with the selections in the document.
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
import com.tellenix.backend.fragment.BillFavoriteFragment
import com.tellenix.backend.type.CreateBillFavoriteInput
import com.tellenix.backend.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateBillFavoriteMutation(val input: CreateBillFavoriteInput) : Mutation<CreateBillFavoriteMutation.Data, CreateBillFavoriteMutation.Data, Operation.Variables>  {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["input"] = input
    }

    // Writes the input through its own marshaller under the key "input", which must match the
    // $input name declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * The parser calls this mapper with a reader positioned on the response's data object, and
   * Data.invoke starts the reading of the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
	  Data(it)
  }

  /**
   * The raw and wrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other parse overloads all end here, and this overload is the only one that hands the
   * source and this operation to the library parser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so the BufferedSource overload can read it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersist and true for withQueryDocument, per the three-argument overload's
   * parameter names, so the body carries the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * createBillFavorite is nullable because its field below is declared optional, so a null in the
   * reply gives a Data with a null result instead of an error.
   */
  data class Data(
    val createBillFavorite: CreateBillFavorite?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], createBillFavorite?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks "input" as a variable reference, so the value comes from the
       * operation's variables instead of a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createBillFavorite", "createBillFavorite", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          readObject<CreateBillFavorite>(RESPONSE_FIELDS[0]) { reader ->
            CreateBillFavorite.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * All three fields are declared non-optional, and invoke uses !! on each, so a missing or null
   * value in the reply throws NullPointerException while parsing.
   */
  data class CreateBillFavorite(
    val __typename: String,
    val favorite: Favorite,
    val billType: BillType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // The writes use the same indices as RESPONSE_FIELDS and the reads in invoke, so
        // reordering one of them without the others would pair a value with the wrong field.
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], favorite.marshaller())
        it.writeObject(RESPONSE_FIELDS[2], billType.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forObject("favorite", "favorite", null, false, null), 
        ResponseField.forObject("billType", "billType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateBillFavorite = reader.run {
        CreateBillFavorite(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          favorite = readObject<Favorite>(RESPONSE_FIELDS[1]) { reader ->
            Favorite.invoke(reader)
          }!!,
          billType = readObject<BillType>(RESPONSE_FIELDS[2]) { reader ->
            BillType.invoke(reader)
          }!!
        )
      }
    }
  }

  data class Favorite(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the id field is built with forCustomType using CustomType.ID,
        // and the value is carried as a String.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Favorite = reader.run {
        Favorite(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  data class BillType(
    val __typename: String,
    val id: String,
    val favorites: List<Favorite1>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // The item lambda writes each favorite as a nested object through its own marshaller.
        it.writeList(RESPONSE_FIELDS[2], favorites) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forList("favorites", "favorites", null, false, null)
      )

      /**
       * Both the list and every element must be non-null: the !! on readList and the map { it!! }
       * throw on a null list or a null item.
       */
      operator fun invoke(reader: ResponseReader): BillType = reader.run {
        BillType(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          favorites = readList<Favorite1>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Favorite1> { reader ->
              Favorite1.invoke(reader)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Keeps __typename next to the fragment data so the object can be written back with its type
   * name.
   */
  data class Favorite1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment fields into the same writer, so they sit beside __typename in one
        // object instead of being nested.
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passes the same reader to Fragments.invoke, so the fragment's fields are read from this
       * same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Favorite1 = reader.run {
        Favorite1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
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
         * The fragment entry is keyed on __typename, and readFragment's result is asserted
         * non-null, so a null result throws NullPointerException.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            billFavoriteFragment = readFragment<BillFavoriteFragment>(RESPONSE_FIELDS[0]) { reader ->
              BillFavoriteFragment.invoke(reader)
            }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), and it identifies this operation's document to the server.
     */
    const val OPERATION_ID: String = "dd2bd4c0cd42bd16c75f6a3df9937bb583c6e5e5d28c61a52b4f05b32a3db385"
    private val OPERATION_NAME = object : OperationName {
      override fun name() = "CreateBillFavorite"
    }
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, and trimMargin strips everything
     * up to each '|'. The fragment definition has to travel with the mutation because the
     * favorites selection spreads ...BillFavoriteFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
	  """
	  |mutation CreateBillFavorite(${'$'}input: CreateBillFavoriteInput!) {
	  |  createBillFavorite(input: ${'$'}input) {
	  |    __typename
	  |    favorite {
	  |      __typename
	  |      id
	  |    }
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
  }
}
