package com.tellenix.shared.paybill

/**
 * The part of a screen's actions that hands a result of type [R] back to its caller.
 */
interface ReturnResultActions<R> {
    fun returnResult(result: R)
}
