/*
 * Lists the custom GraphQL scalars, pairing each schema type name with the fully qualified class
 * it maps to; the writeCustom calls in the input types pass ID from here.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  BYTES {
    override fun typeName(): String = "Bytes"

    override fun className(): String = "com.tellenix.util.ByteArray"
  },
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "java.util.Date"
  },
  /**
   * Date and DateTime are distinct schema scalars that both map to java.util.Date, so only the
   * type name tells them apart.
   */
  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "java.util.Date"
  },
  DECIMAL {
    override fun typeName(): String = "Decimal"

    override fun className(): String = "java.math.BigDecimal"
  },
  FORMULA {
    override fun typeName(): String = "Formula"

    override fun className(): String = "com.tellenix.formula.Formula"
  },
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  MONEY {
    override fun typeName(): String = "Money"

    override fun className(): String = "com.tellenix.models.CurrencyAmount"
  }
}
