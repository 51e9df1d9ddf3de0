package com.tellenix.examples

import androidx.fragment.app.FragmentActivity
import com.tellenix.shared.RebalanceReceiptActivity
import com.tellenix.shared.RebalanceReceiptParams
import com.tellenix.shared.RebalanceReceiptResult
import com.tellenix.util.call

/** Example call of the library's rebalance receipt: shows [html] and returns the PIN typed to confirm it. */
suspend fun confirmRebalanceReceipt(activity: FragmentActivity, title: String, html: String): String? = call(
    activity, RebalanceReceiptActivity::class.java, RebalanceReceiptParams(title, html, requestPin = true, allowShare = true),
    RebalanceReceiptResult::class.java
).pin
