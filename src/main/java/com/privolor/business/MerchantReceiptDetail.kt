/*
 * Holds one attribute and value row of a merchant receipt.
 */
package com.privolor.business

data class MerchantReceiptDetail(
    val attribute: String,
    val value: String,
)
