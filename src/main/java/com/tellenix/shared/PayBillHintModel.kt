package com.tellenix.shared

import androidx.lifecycle.LiveData

/**
 * The hint under the bill fields (a deal or the free-of-charge note) and the color it is shown in.
 */
class PayBillHintModel(
    val text: LiveData<String>,
    val color: LiveData<Int>,
)
