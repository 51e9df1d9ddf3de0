/*
 * Holds the single string that the flyer layout binds as its QR value.
 */
package com.privolor.business.components

data class MerchantFlyerModel(
        val qrUrl: String
)
