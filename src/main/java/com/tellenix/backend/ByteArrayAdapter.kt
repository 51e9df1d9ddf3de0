/*
 * Apollo adapter for the BYTES scalar: encode turns the wrapped data into a Crypto.BASE64U string,
 * and decode reverses that into a new ByteArray.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.tellenix.util.ByteArray
import com.tellenix.util.Crypto

object ByteArrayAdapter : CustomTypeAdapter<ByteArray> {
    override fun encode(value: ByteArray) = CustomTypeValue.GraphQLString(Crypto.BASE64U.encode(value.data))
    override fun decode(value: CustomTypeValue<*>) = ByteArray(Crypto.BASE64U.decode(value.value.toString()))
}
