/*
 * Sends one GraphQL mutation that records agreement to business terms for KYC, passing a single
 * input object and reading back the caller's updated profile. The mutation supplies its query
 * text, operation name, operation id and a variables object, and Apollo's runtime calls these to
 * build the request body. On the way back, responseFieldMapper hands a ResponseReader to Data,
 * which reads agreeToKycBusinessTerms and from it builds AgreeToKycBusinessTerms, Me, Kyc3 and
 * KycInfo through nested readers. Each nested type also has a marshaller that writes the same
 * fields in the same order as its RESPONSE_FIELDS array, so the reader, the writer and that array
 * must be kept in step.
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
import com.tellenix.backend.type.AgreeToKycBusinessTermsInput
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.KycFineGrainTier
import com.tellenix.models.CurrencyAmount
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class AgreeToKycBusinessTermsMutation(val input: AgreeToKycBusinessTermsInput):
    Mutation<AgreeToKycBusinessTermsMutation.Data, AgreeToKycBusinessTermsMutation.Data, Operation.Variables> {
  /**
   * Built once per mutation and capturing input, so valueMap and marshaller both reflect the
   * constructor value; the JVM field is transient, so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh map on each call with the single key "input", which must match the $input
    // variable name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    // Writes input as an object under that same "input" key and leaves its field-by-field encoding
    // to the input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> writer.writeObject("input", input.marshaller())
    }
  }

  /**
   * A new mapper is returned on each call; map hands off to Data.invoke, which starts the top-down
   * read of the response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier returned to the runtime for this operation; it does not change with the input
   * value.
   */
  override fun operationId(): String = "2939df225fb2d43c53f948224ffb1873642ba452d48146a80d63c338b6d8506a"

  /**
   * The parser reads the JSON response from source, builds Data through responseFieldMapper, and
   * uses scalarTypeAdapters to convert the custom ID and MONEY scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that this overload goes through the BufferedSource
   * path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full query
   * text and does not rely on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example to send only the id when queries are persisted.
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

  override fun toString(): String = "AgreeToKycBusinessTermsMutation(input=$input)"

  /**
   * Equality and the hash depend only on input, so two mutations with equal inputs compare equal
   * and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AgreeToKycBusinessTermsMutation) {
      return this.input == other.input
    }
    return false
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * Returns data unchanged because the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * agreeToKycBusinessTerms is nullable and is declared optional in RESPONSE_FIELDS, so a null
   * field in the response yields a Data holding null rather than an error.
   */
  class Data(val agreeToKycBusinessTerms: AgreeToKycBusinessTerms?): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // When the field is null, a null marshaller is passed and the writer records the field as
      // null.
      writer -> writer.writeObject(RESPONSE_FIELDS[0], agreeToKycBusinessTerms?.marshaller())
    }

    override fun toString(): String = "Data(agreeToKycBusinessTerms=$agreeToKycBusinessTerms)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) {
        return this.agreeToKycBusinessTerms == other.agreeToKycBusinessTerms
      }
      return false
    }

    /**
     * Calling hashCode on a null nullable value gives 0 in Kotlin, so a Data with a null payload
     * hashes to 0.
     */
    override fun hashCode(): Int = agreeToKycBusinessTerms.hashCode()

    companion object {
      // The invoke operator lets Data(reader) read like a constructor; readObject calls the lambda
      // with a reader positioned inside the nested object.
      operator fun invoke(reader: ResponseReader): Data {
        val agreeToKycBusinessTerms = reader.readObject<AgreeToKycBusinessTerms>(RESPONSE_FIELDS[0]) { reader -> AgreeToKycBusinessTerms(reader) }
        return Data(agreeToKycBusinessTerms = agreeToKycBusinessTerms)
      }

      // The argument map tells the reader that the field's "input" argument comes from the
      // variable named input, and true marks the field as optional.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("agreeToKycBusinessTerms", "agreeToKycBusinessTerms", mapOf(
          "input" to mapOf(
          "kind" to "Variable",
          "variableName" to "input"
          )
          ), true, null)
          )
    }
  }

  class AgreeToKycBusinessTerms(val __typename: String, val me: Me) {
    override fun toString(): String = "AgreeToKycBusinessTerms(__typename=$__typename, me=$me)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is AgreeToKycBusinessTerms) {
        return this.__typename == other.__typename
            && this.me == other.me
      }
      return false
    }

    /**
     * Uses the same field order as equals, folding each hash with a multiplier of 31 so that equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + me.hashCode()
      return result
    }

    /**
     * Writes fields by index in RESPONSE_FIELDS order: 0 is __typename and 1 is me.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], me.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): AgreeToKycBusinessTerms {
        // Both fields are declared non-optional, so !! throws NullPointerException if the response
        // leaves either one out or sets it to null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val me = reader.readObject<Me>(RESPONSE_FIELDS[1]) { reader -> Me(reader) }!!
        return AgreeToKycBusinessTerms(__typename = __typename, me = me)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("me", "me", null, false, null)
          )
    }
  }

  class Me(
    val __typename: String,
    val id: String,
    val kyc3: Kyc3,
    val kycInfo: KycInfo
  ) {
    override fun toString(): String = "Me(__typename=$__typename, id=$id, kyc3=$kyc3, kycInfo=$kycInfo)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Me) {
        return this.__typename == other.__typename
            && this.id == other.id
            && this.kyc3 == other.kyc3
            && this.kycInfo == other.kycInfo
      }
      return false
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + kyc3.hashCode()
      result = 31 * result + kycInfo.hashCode()
      return result
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as ResponseField, while writeCustom needs
        // the custom-type subtype to find the ID adapter.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], kyc3.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], kycInfo.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the adapter for CustomType.ID into a
        // String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val kyc3 = reader.readObject<Kyc3>(RESPONSE_FIELDS[2]) { reader -> Kyc3(reader) }!!
        val kycInfo = reader.readObject<KycInfo>(RESPONSE_FIELDS[3]) { reader -> KycInfo(reader) }!!
        return Me(__typename = __typename, id = id, kyc3 = kyc3, kycInfo = kycInfo)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("kyc3", "kyc3", null, false, null),
          ResponseField.forObject("kycInfo", "kycInfo", null, false, null)
          )
    }
  }

  class Kyc3(val __typename: String, val canUpgrade: Boolean) {
    override fun toString(): String = "Kyc3(__typename=$__typename, canUpgrade=$canUpgrade)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Kyc3) {
        return this.__typename == other.__typename
            && this.canUpgrade == other.canUpgrade
      }
      return false
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // The Boolean adds 1 or 0; for example, a __typename hash h with canUpgrade true gives 31 *
      // h + 1.
      result = 31 * result + if (canUpgrade) 1 else 0
      return result
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], canUpgrade)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Kyc3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val canUpgrade = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return Kyc3(__typename = __typename, canUpgrade = canUpgrade)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("canUpgrade", "canUpgrade", null, false, null)
          )
    }
  }

  class KycInfo(
    val __typename: String,
    val kycTier: KycFineGrainTier,
    val maxBalance: CurrencyAmount,
    val maxMonthlyInflow: CurrencyAmount
  ) {
    override fun toString(): String = "KycInfo(__typename=$__typename, kycTier=$kycTier, maxBalance=$maxBalance, maxMonthlyInflow=$maxMonthlyInflow)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is KycInfo) {
        return this.__typename == other.__typename
            && this.kycTier == other.kycTier
            && this.maxBalance == other.maxBalance
            && this.maxMonthlyInflow == other.maxMonthlyInflow
      }
      return false
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + kycTier.hashCode()
      result = 31 * result + maxBalance.hashCode()
      result = 31 * result + maxMonthlyInflow.hashCode()
      return result
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its rawValue string, the reverse of the safeValueOf call used
        // when reading.
        writer.writeString(RESPONSE_FIELDS[1], kycTier.rawValue)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            maxBalance)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
            maxMonthlyInflow)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): KycInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw string is read first, checked for null, then turned into the enum through
        // KycFineGrainTier.safeValueOf.
        val kycTier = reader.readString(RESPONSE_FIELDS[1])!!.let { KycFineGrainTier.safeValueOf(
            it) }
        // The value is read as Any and then cast, so the adapter used for MONEY must produce a
        // CurrencyAmount, or a ClassCastException is thrown here.
        val maxBalance = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!! as CurrencyAmount
        val maxMonthlyInflow = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!! as CurrencyAmount
        return KycInfo(__typename = __typename, kycTier = kycTier, maxBalance = maxBalance,
            maxMonthlyInflow = maxMonthlyInflow)
      }

      /**
       * kycTier is declared as an enum field, while both amounts use the MONEY custom scalar, so
       * their conversion depends on the adapters passed to parse.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("kycTier", "kycTier", null, false, null),
          ResponseField.forCustomType("maxBalance", "maxBalance", null, false, CustomType.MONEY, null),
          ResponseField.forCustomType("maxMonthlyInflow", "maxMonthlyInflow", null, false, CustomType.MONEY,
          null)
          )
    }
  }

  companion object {
    /**
     * Minified once when the class loads; trimMargin strips the leading pipes, and ${'$'} puts a
     * literal dollar sign into the text so Kotlin does not treat it as a string template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation AgreeToKycBusinessTermsMutation(${'$'}input: AgreeToKycBusinessTermsInput!) {
        |  agreeToKycBusinessTerms(input: ${'$'}input) {
        |    __typename
        |    me {
        |      __typename
        |      id
        |      kyc3 {
        |        __typename
        |        canUpgrade
        |      }
        |      kycInfo {
        |        __typename
        |        kycTier
        |        maxBalance
        |        maxMonthlyInflow
        |      }
        |    }
        |  }
        |}
        """.trimMargin(marginPrefix = "|")
        )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AgreeToKycBusinessTermsMutation"
    }
  }
}
