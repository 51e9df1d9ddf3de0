/*
 * Converts Date instants to and from ISO-8601 text using Joda formatters. The parser accepts
 * several ISO forms. The printer writes the full date-time, with its offset taken from the default
 * time zone.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.util.Date

/** Describes how to serialize and deserialize dates with time as ISO strings. */
object DateAdapter : CustomTypeAdapter<Date> {
    private val parser: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
    private val printer: DateTimeFormatter = ISODateTimeFormat.dateTime()

    /**
     * The instant survives a round trip through decode, although the printed offset depends on the
     * device's zone.
     */
    override fun encode(value: Date) = CustomTypeValue.GraphQLString(printer.print(value.time))

    override fun decode(value: CustomTypeValue<*>) = parser.parseDateTime(value.value.toString()).toDate()
}
