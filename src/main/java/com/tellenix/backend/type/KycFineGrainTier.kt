/*
 * Maps the API's KYC tier strings to Kotlin constants, with each applied state between its tier
 * and the next.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class KycFineGrainTier(override val rawValue:String) : EnumValue {
    KYC0("KYC0"),

    KYC0APPLIED("KYC0Applied"),

    KYC1("KYC1"),

    KYC1APPLIED("KYC1Applied"),

    KYC2("KYC2"),

    KYC2APPLIED("KYC2Applied"),

    KYC3("KYC3"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact scan over rawValue, so "KYC1Applied" gives KYC1APPLIED and any other string gives
         * UNKNOWN__ without throwing.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
