package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * Types of wallets
 */
@Suppress("ktlint:standard:enum-entry-name-case")
enum class WalletType(
    override val rawValue: String,
) : EnumValue {
    PERSONAL("PERSONAL"),
    BUSINESS("BUSINESS"),
    AGENT("AGENT"),
    PROMO("PROMO"),
    CREDIT("CREDIT"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * Empty, with no safeValueOf. valueOf matches entry names and throws IllegalArgumentException
     * for any other string.
     */
    companion object
}
