/*
 * Maps one bill-field entry of a GraphQL response into Kotlin objects and can write it back out.
 * The companion's invoke reads the shared fields through a ResponseReader, then asks for three
 * type-conditioned sub-fragments, and only those whose concrete type name matches the entry's
 * __typename come back non-null. Those become AsTextField, AsAmountField or AsMultiChoiceField,
 * which in turn read Formatter, AsTextFieldGroupedFormatter and Choice objects. Each class keeps a
 * private RESPONSE_FIELDS array whose positions must line up with its constructor arguments and
 * with the order its marshaller writes. Mapper() hands this parsing to the Apollo runtime, and
 * marshaller() runs the same path in reverse.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import com.tellenix.formula.Formula
import com.tellenix.models.CurrencyAmount

/**
 * Holds the fields common to every bill field plus the variant objects; since the three type
 * conditions name different types, a given __typename fills no more than one of asTextField,
 * asAmountField and asMultiChoiceField, and all three stay null when it names none of them.
 */
class BillFieldsFragment(
  val __typename: String,
  val name: String,
  val displayName: String,
  val defaultValue: String?,
  val isProvidedByConfirmation: Boolean,
  val isSavedInFavorites: Boolean,
  val isAccountIdentifier: Boolean,
  val asTextField: AsTextField?,
  val asAmountField: AsAmountField?,
  val asMultiChoiceField: AsMultiChoiceField?
) : GraphqlFragment {
  /**
   * Returns a marshaller that writes the shared fields first, at the same RESPONSE_FIELDS
   * positions the reader uses, then lets whichever variant is present write its own fields.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@BillFieldsFragment.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@BillFieldsFragment.name)
      writer.writeString(RESPONSE_FIELDS[2], this@BillFieldsFragment.displayName)
      // defaultValue may be null; its response field at position 3 is declared nullable, so a null
      // is written as such.
      writer.writeString(RESPONSE_FIELDS[3], this@BillFieldsFragment.defaultValue)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@BillFieldsFragment.isProvidedByConfirmation)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@BillFieldsFragment.isSavedInFavorites)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@BillFieldsFragment.isAccountIdentifier)
      // An absent variant yields a null marshaller, which writeFragment does not run, so absent
      // variants add no output; a present variant writes __typename, name and the other shared
      // fields again under the same response names as the lines above.
      writer.writeFragment(this@BillFieldsFragment.asTextField?.marshaller())
      writer.writeFragment(this@BillFieldsFragment.asAmountField?.marshaller())
      writer.writeFragment(this@BillFieldsFragment.asMultiChoiceField?.marshaller())
    }
  }

  /**
   * Structural equality over all ten properties; the variants are compared through their own
   * equals, so two fragments are equal only when the same variant is present with identical
   * content.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BillFieldsFragment) return false
    if (__typename != other.__typename) return false
    if (name != other.name) return false
    if (displayName != other.displayName) return false
    if (defaultValue != other.defaultValue) return false
    if (isProvidedByConfirmation != other.isProvidedByConfirmation) return false
    if (isSavedInFavorites != other.isSavedInFavorites) return false
    if (isAccountIdentifier != other.isAccountIdentifier) return false
    if (asTextField != other.asTextField) return false
    if (asAmountField != other.asAmountField) return false
    if (asMultiChoiceField != other.asMultiChoiceField) return false
    return true
  }

  /**
   * A 31-multiplier fold in constructor order, where absent variants add 0. Example: with
   * __typename hash t and name hash n, the first two steps give 31·t + n, and Int overflow simply
   * wraps.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + displayName.hashCode()
    result = 31 * result + (defaultValue?.hashCode() ?: 0)
    // true contributes 1 and false 0, so the hash follows the same flags equals compares.
    result = 31 * result + (if (isProvidedByConfirmation) 1 else 0)
    result = 31 * result + (if (isSavedInFavorites) 1 else 0)
    result = 31 * result + (if (isAccountIdentifier) 1 else 0)
    result = 31 * result + (asTextField?.hashCode() ?: 0)
    result = 31 * result + (asAmountField?.hashCode() ?: 0)
    result = 31 * result + (asMultiChoiceField?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BillFieldsFragment(__typename=$__typename, name=$name, displayName=$displayName, defaultValue=$defaultValue, isProvidedByConfirmation=$isProvidedByConfirmation, isSavedInFavorites=$isSavedInFavorites, isAccountIdentifier=$isAccountIdentifier, asTextField=$asTextField, asAmountField=$asAmountField, asMultiChoiceField=$asMultiChoiceField)"
  }

  /**
   * Wraps the nullable formatter object of a text field: it always carries __typename and holds a
   * grouped-formatter variant only when that __typename is TextFieldGroupedFormatter.
   */
  class Formatter(
    val __typename: String,
    val asTextFieldGroupedFormatter: AsTextFieldGroupedFormatter?
  ) {
    /**
     * Writes __typename at position 0, then delegates to the grouped variant, which adds nothing
     * when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Formatter.__typename)
        writer.writeFragment(this@Formatter.asTextFieldGroupedFormatter?.marshaller())
      }
    }

    /**
     * Equal when __typename matches and the grouped variants are equal or both null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Formatter) return false
      if (__typename != other.__typename) return false
      if (asTextFieldGroupedFormatter != other.asTextFieldGroupedFormatter) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asTextFieldGroupedFormatter?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Formatter(__typename=$__typename, asTextFieldGroupedFormatter=$asTextFieldGroupedFormatter)"
    }

    companion object {
      /**
       * Position 1 is the type-conditioned entry keyed on TextFieldGroupedFormatter; the reader
       * checks it to decide whether to build the variant.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TextFieldGroupedFormatter"))))
      )

      /**
       * A missing __typename makes the !! throw a NullPointerException; the grouped variant is
       * parsed from the same reader only when the type condition holds.
       */
      operator fun invoke(reader: ResponseReader): Formatter {
        return Formatter(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readFragment<AsTextFieldGroupedFormatter>(RESPONSE_FIELDS[1]) { reader ->
            AsTextFieldGroupedFormatter(reader)}
        )
      }
    }
  }

  /**
   * Holds the grouping settings of a formatter whose type is TextFieldGroupedFormatter; groupSize
   * and separator are both required.
   */
  class AsTextFieldGroupedFormatter(
    val __typename: String,
    val groupSize: Int,
    val separator: String
  ) {
    /**
     * Writes the three values in RESPONSE_FIELDS order: __typename, groupSize as an Int, then
     * separator.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsTextFieldGroupedFormatter.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsTextFieldGroupedFormatter.groupSize)
        writer.writeString(RESPONSE_FIELDS[2], this@AsTextFieldGroupedFormatter.separator)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsTextFieldGroupedFormatter) return false
      if (__typename != other.__typename) return false
      if (groupSize != other.groupSize) return false
      if (separator != other.separator) return false
      return true
    }

    /**
     * Example: for __typename hash h, groupSize 4 and separator hash s the result is 31·(31·h + 4)
     * + s, that is 961·h + 124 + s, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + groupSize
      result = 31 * result + separator.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsTextFieldGroupedFormatter(__typename=$__typename, groupSize=$groupSize, separator=$separator)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("groupSize", "groupSize", null, false, null),
        ResponseField.forString("separator", "separator", null, false, null)
      )

      /**
       * All three fields are required; a missing one makes its !! throw a NullPointerException
       * instead of building a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): AsTextFieldGroupedFormatter {
        return AsTextFieldGroupedFormatter(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * Variant built when the bill field's __typename is TextField; it repeats the shared fields read
   * from the same response object and adds length bounds, an optional formatter and a required
   * inputType.
   */
  class AsTextField(
    val __typename: String,
    val name: String,
    val displayName: String,
    val defaultValue: String?,
    val isProvidedByConfirmation: Boolean,
    val isSavedInFavorites: Boolean,
    val isAccountIdentifier: Boolean,
    val minLength: Int?,
    val maxLength: Int?,
    val formatter: Formatter?,
    val inputType: String
  ) : BillFieldsFragmentBillField {
    /**
     * Writes eleven values at the positions RESPONSE_FIELDS gives them; minLength and maxLength
     * may be null, and their fields are declared nullable.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsTextField.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@AsTextField.name)
        writer.writeString(RESPONSE_FIELDS[2], this@AsTextField.displayName)
        writer.writeString(RESPONSE_FIELDS[3], this@AsTextField.defaultValue)
        writer.writeBoolean(RESPONSE_FIELDS[4], this@AsTextField.isProvidedByConfirmation)
        writer.writeBoolean(RESPONSE_FIELDS[5], this@AsTextField.isSavedInFavorites)
        writer.writeBoolean(RESPONSE_FIELDS[6], this@AsTextField.isAccountIdentifier)
        writer.writeInt(RESPONSE_FIELDS[7], this@AsTextField.minLength)
        writer.writeInt(RESPONSE_FIELDS[8], this@AsTextField.maxLength)
        // formatter is a nested object, so it is written with writeObject through the Formatter's
        // own marshaller, or as null when there is no formatter.
        writer.writeObject(RESPONSE_FIELDS[9], this@AsTextField.formatter?.marshaller())
        // inputType comes after formatter in the constructor, in RESPONSE_FIELDS and in the
        // fragment text alike; moving it in one place without the others puts reads and writes out
        // of step.
        writer.writeString(RESPONSE_FIELDS[10], this@AsTextField.inputType)
      }
    }

    /**
     * Compares all eleven properties, the nested Formatter through its own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsTextField) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (displayName != other.displayName) return false
      if (defaultValue != other.defaultValue) return false
      if (isProvidedByConfirmation != other.isProvidedByConfirmation) return false
      if (isSavedInFavorites != other.isSavedInFavorites) return false
      if (isAccountIdentifier != other.isAccountIdentifier) return false
      if (minLength != other.minLength) return false
      if (maxLength != other.maxLength) return false
      if (formatter != other.formatter) return false
      if (inputType != other.inputType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + displayName.hashCode()
      result = 31 * result + (defaultValue?.hashCode() ?: 0)
      result = 31 * result + (if (isProvidedByConfirmation) 1 else 0)
      result = 31 * result + (if (isSavedInFavorites) 1 else 0)
      result = 31 * result + (if (isAccountIdentifier) 1 else 0)
      // A null bound adds 0, the same as a bound of 0, so the two share a hash while equals still
      // tells them apart.
      result = 31 * result + (minLength ?: 0)
      result = 31 * result + (maxLength ?: 0)
      result = 31 * result + (formatter?.hashCode() ?: 0)
      result = 31 * result + inputType.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsTextField(__typename=$__typename, name=$name, displayName=$displayName, defaultValue=$defaultValue, isProvidedByConfirmation=$isProvidedByConfirmation, isSavedInFavorites=$isSavedInFavorites, isAccountIdentifier=$isAccountIdentifier, minLength=$minLength, maxLength=$maxLength, formatter=$formatter, inputType=$inputType)"
    }

    companion object {
      /**
       * Position 9 uses forObject, so the reader expects a nested object there and passes a
       * sub-reader to Formatter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("defaultValue", "defaultValue", null, true, null),
        ResponseField.forBoolean("isProvidedByConfirmation", "isProvidedByConfirmation", null, false, null),
        ResponseField.forBoolean("isSavedInFavorites", "isSavedInFavorites", null, false, null),
        ResponseField.forBoolean("isAccountIdentifier", "isAccountIdentifier", null, false, null),
        ResponseField.forInt("minLength", "minLength", null, true, null),
        ResponseField.forInt("maxLength", "maxLength", null, true, null),
        ResponseField.forObject("formatter", "formatter", null, true, null),
        ResponseField.forString("inputType", "inputType", null, false, null)
      )

      /**
       * Required fields are forced with !!, while defaultValue, minLength, maxLength and formatter
       * are read as nullable; the formatter lambda runs only when that object is present.
       */
      operator fun invoke(reader: ResponseReader): AsTextField {
        return AsTextField(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readBoolean(RESPONSE_FIELDS[4])!!,
          reader.readBoolean(RESPONSE_FIELDS[5])!!,
          reader.readBoolean(RESPONSE_FIELDS[6])!!,
          reader.readInt(RESPONSE_FIELDS[7]),
          reader.readInt(RESPONSE_FIELDS[8]),
          reader.readObject<Formatter>(RESPONSE_FIELDS[9]) { reader ->
            Formatter(reader)},
          reader.readString(RESPONSE_FIELDS[10])!!
        )
      }
    }
  }

  /**
   * Variant built when __typename is AmountField; it adds a fee formula and minimum and maximum
   * amounts, which arrive as custom scalars and are held as Formula and CurrencyAmount.
   */
  class AsAmountField(
    val __typename: String,
    val name: String,
    val displayName: String,
    val defaultValue: String?,
    val isProvidedByConfirmation: Boolean,
    val isSavedInFavorites: Boolean,
    val isAccountIdentifier: Boolean,
    val feeFormula: Formula?,
    val minimum: CurrencyAmount?,
    val maximum: CurrencyAmount?,
    val requiresRounding: Boolean?
  ) : BillFieldsFragmentBillField {
    /**
     * Same layout as the reader; positions 7 to 9 are custom scalars and go through writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsAmountField.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@AsAmountField.name)
        writer.writeString(RESPONSE_FIELDS[2], this@AsAmountField.displayName)
        writer.writeString(RESPONSE_FIELDS[3], this@AsAmountField.defaultValue)
        writer.writeBoolean(RESPONSE_FIELDS[4], this@AsAmountField.isProvidedByConfirmation)
        writer.writeBoolean(RESPONSE_FIELDS[5], this@AsAmountField.isSavedInFavorites)
        writer.writeBoolean(RESPONSE_FIELDS[6], this@AsAmountField.isAccountIdentifier)
        // The array is typed as plain ResponseField, so the cast recovers the CustomTypeField made
        // by forCustomType; it holds only while these positions stay forCustomType entries.
        writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@AsAmountField.feeFormula)
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@AsAmountField.minimum)
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@AsAmountField.maximum)
        // requiresRounding is a nullable Boolean and is written as null when absent.
        writer.writeBoolean(RESPONSE_FIELDS[10], this@AsAmountField.requiresRounding)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAmountField) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (displayName != other.displayName) return false
      if (defaultValue != other.defaultValue) return false
      if (isProvidedByConfirmation != other.isProvidedByConfirmation) return false
      if (isSavedInFavorites != other.isSavedInFavorites) return false
      if (isAccountIdentifier != other.isAccountIdentifier) return false
      if (feeFormula != other.feeFormula) return false
      if (minimum != other.minimum) return false
      if (maximum != other.maximum) return false
      if (requiresRounding != other.requiresRounding) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + displayName.hashCode()
      result = 31 * result + (defaultValue?.hashCode() ?: 0)
      result = 31 * result + (if (isProvidedByConfirmation) 1 else 0)
      result = 31 * result + (if (isSavedInFavorites) 1 else 0)
      result = 31 * result + (if (isAccountIdentifier) 1 else 0)
      result = 31 * result + (feeFormula?.hashCode() ?: 0)
      result = 31 * result + (minimum?.hashCode() ?: 0)
      result = 31 * result + (maximum?.hashCode() ?: 0)
      // requiresRounding adds its Boolean hash when present and 0 when null.
      result = 31 * result + (requiresRounding?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsAmountField(__typename=$__typename, name=$name, displayName=$displayName, defaultValue=$defaultValue, isProvidedByConfirmation=$isProvidedByConfirmation, isSavedInFavorites=$isSavedInFavorites, isAccountIdentifier=$isAccountIdentifier, feeFormula=$feeFormula, minimum=$minimum, maximum=$maximum, requiresRounding=$requiresRounding)"
    }

    companion object {
      /**
       * Positions 7 to 9 tie feeFormula to CustomType.FORMULA and minimum and maximum to
       * CustomType.MONEY; turning those scalars into Formula and CurrencyAmount falls to the
       * adapters the client holds for these custom types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("defaultValue", "defaultValue", null, true, null),
        ResponseField.forBoolean("isProvidedByConfirmation", "isProvidedByConfirmation", null, false, null),
        ResponseField.forBoolean("isSavedInFavorites", "isSavedInFavorites", null, false, null),
        ResponseField.forBoolean("isAccountIdentifier", "isAccountIdentifier", null, false, null),
        ResponseField.forCustomType("feeFormula", "feeFormula", null, true, CustomType.FORMULA, null),
        ResponseField.forCustomType("minimum", "minimum", null, true, CustomType.MONEY, null),
        ResponseField.forCustomType("maximum", "maximum", null, true, CustomType.MONEY, null),
        ResponseField.forBoolean("requiresRounding", "requiresRounding", null, true, null)
      )

      /**
       * Only the seven shared fields are forced with !!; the three custom values and
       * requiresRounding stay nullable, and each readCustomType type argument must match what the
       * adapter for that custom type produces.
       */
      operator fun invoke(reader: ResponseReader): AsAmountField {
        return AsAmountField(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readBoolean(RESPONSE_FIELDS[4])!!,
          reader.readBoolean(RESPONSE_FIELDS[5])!!,
          reader.readBoolean(RESPONSE_FIELDS[6])!!,
          reader.readCustomType<Formula>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
          reader.readBoolean(RESPONSE_FIELDS[10])
        )
      }
    }
  }

  /**
   * Variant built when __typename is MultiChoiceField; it adds a required, non-null list of Choice
   * objects.
   */
  class AsMultiChoiceField(
    val __typename: String,
    val name: String,
    val displayName: String,
    val defaultValue: String?,
    val isProvidedByConfirmation: Boolean,
    val isSavedInFavorites: Boolean,
    val isAccountIdentifier: Boolean,
    val choices: List<Choice>
  ) : BillFieldsFragmentBillField {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsMultiChoiceField.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@AsMultiChoiceField.name)
        writer.writeString(RESPONSE_FIELDS[2], this@AsMultiChoiceField.displayName)
        writer.writeString(RESPONSE_FIELDS[3], this@AsMultiChoiceField.defaultValue)
        writer.writeBoolean(RESPONSE_FIELDS[4], this@AsMultiChoiceField.isProvidedByConfirmation)
        writer.writeBoolean(RESPONSE_FIELDS[5], this@AsMultiChoiceField.isSavedInFavorites)
        writer.writeBoolean(RESPONSE_FIELDS[6], this@AsMultiChoiceField.isAccountIdentifier)
        // Each list item is written as a nested object through Choice's marshaller, in list order;
        // value?.forEach writes no items if the writer passes a null list.
        writer.writeList(RESPONSE_FIELDS[7], this@AsMultiChoiceField.choices) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsMultiChoiceField) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (displayName != other.displayName) return false
      if (defaultValue != other.defaultValue) return false
      if (isProvidedByConfirmation != other.isProvidedByConfirmation) return false
      if (isSavedInFavorites != other.isSavedInFavorites) return false
      if (isAccountIdentifier != other.isAccountIdentifier) return false
      // List equality is element by element and order-sensitive, so the same choices in another
      // order are unequal.
      if (choices != other.choices) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + displayName.hashCode()
      result = 31 * result + (defaultValue?.hashCode() ?: 0)
      result = 31 * result + (if (isProvidedByConfirmation) 1 else 0)
      result = 31 * result + (if (isSavedInFavorites) 1 else 0)
      result = 31 * result + (if (isAccountIdentifier) 1 else 0)
      // The list's own hashCode folds its elements in order, matching equals.
      result = 31 * result + choices.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsMultiChoiceField(__typename=$__typename, name=$name, displayName=$displayName, defaultValue=$defaultValue, isProvidedByConfirmation=$isProvidedByConfirmation, isSavedInFavorites=$isSavedInFavorites, isAccountIdentifier=$isAccountIdentifier, choices=$choices)"
    }

    companion object {
      /**
       * Position 7 is a non-null list field whose items are nested objects read one by one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("defaultValue", "defaultValue", null, true, null),
        ResponseField.forBoolean("isProvidedByConfirmation", "isProvidedByConfirmation", null, false, null),
        ResponseField.forBoolean("isSavedInFavorites", "isSavedInFavorites", null, false, null),
        ResponseField.forBoolean("isAccountIdentifier", "isAccountIdentifier", null, false, null),
        ResponseField.forList("choices", "choices", null, false, null)
      )

      /**
       * readList calls the lambda once per item, reading each as a Choice object; the outer !!
       * throws if the list is missing and map { it!! } throws on any null item, so a built field
       * never holds nulls, while an empty list stays empty.
       */
      operator fun invoke(reader: ResponseReader): AsMultiChoiceField {
        return AsMultiChoiceField(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readBoolean(RESPONSE_FIELDS[4])!!,
          reader.readBoolean(RESPONSE_FIELDS[5])!!,
          reader.readBoolean(RESPONSE_FIELDS[6])!!,
          reader.readList<Choice>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<Choice> { reader ->
            Choice(reader) }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * One option of a multi-choice field: a value and its displayName, both required.
   */
  class Choice(
    val __typename: String,
    val value: String,
    val displayName: String
  ) {
    /**
     * Writes __typename, value and displayName in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Choice.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Choice.value)
        writer.writeString(RESPONSE_FIELDS[2], this@Choice.displayName)
      }
    }

    /**
     * Equal only when all three strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Choice) return false
      if (__typename != other.__typename) return false
      if (value != other.value) return false
      if (displayName != other.displayName) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + value.hashCode()
      result = 31 * result + displayName.hashCode()
      return result
    }

    override fun toString(): String {
      return "Choice(__typename=$__typename, value=$value, displayName=$displayName)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null)
      )

      /**
       * Any missing string makes its !! throw a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Choice {
        return Choice(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * Marker with no members, implemented by the three variant classes so they can be handled under
   * one type.
   */
  interface BillFieldsFragmentBillField

  companion object {
    /**
     * Positions 7 to 9 are type-conditioned fragment entries keyed on __typename, each naming one
     * concrete type; their order must match the three readFragment calls and the constructor's
     * variant parameters.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forString("defaultValue", "defaultValue", null, true, null),
      ResponseField.forBoolean("isProvidedByConfirmation", "isProvidedByConfirmation", null, false, null),
      ResponseField.forBoolean("isSavedInFavorites", "isSavedInFavorites", null, false, null),
      ResponseField.forBoolean("isAccountIdentifier", "isAccountIdentifier", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TextField")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AmountField")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("MultiChoiceField"))))
    )

    /**
     * The query text for this fragment; trimMargin strips each line's leading whitespace and the |
     * after it, so source indentation does not reach the query. Its selections must match the
     * RESPONSE_FIELDS arrays of this class and its nested classes.
     */
    val FRAGMENT_DEFINITION: String = """fragment BillFieldsFragment on BillField {
      |  __typename
      |  name
      |  displayName
      |  defaultValue
      |  isProvidedByConfirmation
      |  isSavedInFavorites
      |  isAccountIdentifier
      |  ... on TextField {
      |    minLength
      |    maxLength
      |    formatter {
      |      __typename
      |      ... on TextFieldGroupedFormatter {
      |        groupSize
      |        separator
      |      }
      |    }
      |    inputType
      |  }
      |  ... on AmountField {
      |    feeFormula
      |    minimum
      |    maximum
      |    requiresRounding
      |  }
      |  ... on MultiChoiceField {
      |    choices {
      |      __typename
      |      value
      |      displayName
      |    }
      |  }
      |}""".trimMargin()

    /**
     * Builds the fragment in one pass: shared fields first, with !! on the required ones, then one
     * readFragment per variant, each null unless its type condition matches __typename. Example:
     * an object whose __typename is AmountField yields a non-null asAmountField while asTextField
     * and asMultiChoiceField stay null.
     */
    operator fun invoke(reader: ResponseReader): BillFieldsFragment {
      return BillFieldsFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readBoolean(RESPONSE_FIELDS[4])!!,
        reader.readBoolean(RESPONSE_FIELDS[5])!!,
        reader.readBoolean(RESPONSE_FIELDS[6])!!,
        reader.readFragment<AsTextField>(RESPONSE_FIELDS[7]) { reader ->
          AsTextField(reader) },
        reader.readFragment<AsAmountField>(RESPONSE_FIELDS[8]) { reader ->
          AsAmountField(reader) },
        reader.readFragment<AsMultiChoiceField>(RESPONSE_FIELDS[9]) { reader ->
          AsMultiChoiceField(reader) }
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper so the Apollo runtime can build this fragment from a
     * ResponseReader; each call returns a new mapper.
     */
    fun Mapper(): ResponseFieldMapper<BillFieldsFragment> {
      return ResponseFieldMapper.invoke { responseReader ->
        BillFieldsFragment(responseReader)
      }
    }
  }
}
