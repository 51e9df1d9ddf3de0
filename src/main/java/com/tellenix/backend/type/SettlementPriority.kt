package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The priority level of a settlement
 */
@Suppress("NAME_SHADOWING", "ktlint:standard:enum-entry-name-case")
enum class SettlementPriority(
    override val rawValue: String,
) : EnumValue {
    P1("P1"),

    P2("P2"),

    P3("P3"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on rawValue. An unlisted string returns UNKNOWN__ instead of
         * throwing the IllegalArgumentException that valueOf would.
         */
        @Suppress("NAME_SHADOWING")
        fun safeValueOf(rawValue: String): SettlementPriority =
            values()
                .find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
