/*
 * Sends BigDecimal values as strings so no precision is lost through floating point.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.math.BigDecimal

/** Describes how to serialize and deserialize decimal numbers. */
object DecimalAdapter : CustomTypeAdapter<BigDecimal> {
    /**
     * toString can produce exponent form, for example 1E+3, and the BigDecimal constructor in
     * decode reads that back as the same value.
     */
    override fun encode(value: BigDecimal) = CustomTypeValue.GraphQLString(value.toString())

    override fun decode(value: CustomTypeValue<*>) = BigDecimal(value.value.toString())
}
