/*
 * Carries money values over GraphQL as strings: encode writes the output of toSerialized, and
 * decode passes the raw value's string form to CurrencyAmount.fromSerialized.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.tellenix.models.CurrencyAmount

/** Describes how to serialize and deserialize currency amounts. */
object CurrencyAmountAdapter : CustomTypeAdapter<CurrencyAmount> {
    override fun encode(value: CurrencyAmount) = CustomTypeValue.GraphQLString(value.toSerialized())

    override fun decode(value: CustomTypeValue<*>) = CurrencyAmount.fromSerialized(value.value.toString())
}
