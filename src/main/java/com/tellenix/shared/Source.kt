package com.tellenix.shared

/**
 * Source of the transfer -- the app it is coming from
 */
enum class Source(val appName: String) {
    /**
     * appName is the lowercase identifier of each app.
     */
    AGENT("agent"),
    CUSTOMER("customer"),
    MERCHANT("merchant")
}
