/*
 * Formats dates as year-month-day text and parses them back, using the default time zone, so
 * decoded values fall at local midnight.
 */
package com.tellenix.backend

import android.annotation.SuppressLint
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date

/** Describes how to serialize and deserialize dates without time. */
object DateOnlyAdapter : CustomTypeAdapter<Date> {
    @SuppressLint("SimpleDateFormat")
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * SimpleDateFormat keeps mutable state. Both methods lock the same shared instance so that
     * concurrent calls cannot corrupt each other.
     */
    override fun encode(value: Date) = synchronized(serverDateFormat) { CustomTypeValue.GraphQLString(serverDateFormat.format(value)) }

    override fun decode(value: CustomTypeValue<*>) = synchronized(serverDateFormat) { serverDateFormat.parse(value.value.toString()) }
}
