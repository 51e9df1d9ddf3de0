/*
 * Lists the merchant sweep types from the GraphQL API, with UNKNOWN__ covering any string not
 * listed.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class MerchantSweepType(override val rawValue:String) : EnumValue {
    PERSONAL("PERSONAL"),

    SUPERVISOR("SUPERVISOR"),

    TAXI_OWNER("TAXI_OWNER"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact, so "SUPERVISOR" resolves but "supervisor" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
