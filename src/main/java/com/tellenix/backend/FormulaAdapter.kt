/*
 * Turns the raw scalar text into a Formula with Formula.parse, and turns a Formula back into a
 * GraphQL string with its toJSONString output.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.tellenix.formula.Formula

/** Apollo custom type adapter for [Formula]. */
object FormulaAdapter : CustomTypeAdapter<Formula> {
    override fun decode(value: CustomTypeValue<*>) = Formula.parse(value.value.toString())

    override fun encode(value: Formula) = CustomTypeValue.GraphQLString(value.toJSONString())
}
