package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

@Suppress("NAME_SHADOWING", "ktlint:standard:enum-entry-name-case")
enum class UserKycIdPhotoStatusIcon(override val rawValue: String) : EnumValue {
    PENDING("PENDING"),
    CLIPBOARD("CLIPBOARD"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        @Suppress("NAME_SHADOWING")
        fun safeValueOf(rawValue: String): UserKycIdPhotoStatusIcon {
            // values() builds a new array on each call. The match is case-sensitive, so "approved"
            // yields UNKNOWN__, not APPROVED.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
