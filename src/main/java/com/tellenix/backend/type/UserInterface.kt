package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

@Suppress("ktlint:standard:enum-entry-name-case")
enum class UserInterface(
    override val rawValue: String,
) : EnumValue {
    USSD("USSD"),
    SMARTPHONE_APP("SMARTPHONE_APP"),
    CUSTOMER_APP_IOS("CUSTOMER_APP_IOS"),
    BUSINESS_PORTAL("BUSINESS_PORTAL"),
    AGENT_PORTAL("AGENT_PORTAL"),
    KIOSK_NFC("KIOSK_NFC"),
    KIOSK_QR("KIOSK_QR"),
    FRONTAPP("FRONTAPP"),
    AUTOMATIC("AUTOMATIC"),
    MERCHANT_QR("MERCHANT_QR"),
    API("API"),
    SLACK_TOOL("SLACK_TOOL"),
    DISTRIBUTOR_APP("DISTRIBUTOR_APP"),

    /**
     * An enum value that is not in the schema. This may happen if you've changed
     * a query but not updated your schema or you are receiving data from someone
     * else but don't have an up-to-date schema.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * Empty, so there is no safeValueOf. valueOf matches entry names, which equal rawValue here,
     * and throws for any other string.
     */
    companion object
}
