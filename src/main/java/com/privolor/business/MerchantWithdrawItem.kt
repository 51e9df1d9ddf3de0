/*
 * One withdraw option row; clicking it runs the supplied callback.
 */
package com.privolor.business

data class MerchantWithdrawItem(
    val id: String,
    val description: String,
    val subDescription: String,
    val icon: Int,
    private val onClickDelegate: () -> Unit
) {
    fun onClick() = onClickDelegate()
}
