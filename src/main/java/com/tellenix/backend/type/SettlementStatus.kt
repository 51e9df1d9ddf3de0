package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The status of a settlement
 */
@Suppress("NAME_SHADOWING", "ktlint:standard:enum-entry-name-case")
enum class SettlementStatus(
    override val rawValue: String,
) : EnumValue {
    ACTIVE("ACTIVE"),

    COMPLETED("COMPLETED"),

    CANCELED("CANCELED"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Scans values() in order, so new entries need no change here. A server value other than
         * ACTIVE, COMPLETED or CANCELED maps to UNKNOWN__.
         */
        @Suppress("NAME_SHADOWING")
        fun safeValueOf(rawValue: String): SettlementStatus =
            values()
                .find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
