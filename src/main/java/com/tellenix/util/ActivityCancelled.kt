/*
 * Exception thrown when a started activity returns RESULT_CANCELED instead of a result.
 */
package com.tellenix.util

class ActivityCancelled: Exception("The activity returned RESULT_CANCELED")
