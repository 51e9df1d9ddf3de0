package com.tellenix.util

/**
 * The value of the BYTES scalar: raw bytes, sent as URL-safe Base64.
 */
class ByteArray(val data: kotlin.ByteArray)
