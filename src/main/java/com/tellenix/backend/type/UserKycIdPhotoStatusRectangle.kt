package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

@Suppress("NAME_SHADOWING", "ktlint:standard:enum-entry-name-case")
enum class UserKycIdPhotoStatusRectangle(override val rawValue: String) : EnumValue {
    INFO("INFO"),
    WARNING("WARNING"),
    ERROR("ERROR"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        @Suppress("NAME_SHADOWING")
        fun safeValueOf(rawValue: String): UserKycIdPhotoStatusRectangle {
            // Any unlisted severity comes back as UNKNOWN__. A when over the result must handle it
            // alongside INFO, WARNING and ERROR.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
