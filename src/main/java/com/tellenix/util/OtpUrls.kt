/*
 * Builds a one-time link from the Base64-encoded session id, a code that generate derives from an
 * HMAC-SHA256 of the counter keyed by the session secret, and the counter. Both numbers are
 * written as six Base64 characters, and the optional wallet spec letter follows.
 */
package com.tellenix.util

import android.util.Base64
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.ByteArray
import kotlin.text.Charsets

fun createOTPUrl(
    sessionOpaqueId: String,
    sessionSecret: String,
    otpEpoch: OtpUrlEpoch,
    counter: Long,
    spec: OtpUrlWalletSpec?
): String {
    val sessWithPrefix = Base64.encodeToString(
        sessionOpaqueId.toByteArray(charset = Charsets.UTF_8),
        10
    )
    val otp = generate(sessionSecret.toByteArray(Charsets.UTF_8), counter)
    val count64 = counter.to6DigitBase64Integer()
    return "https://qr.walletapp.example/${otpEpoch.epoch}$sessWithPrefix/$count64/$otp/${spec?.spec ?: ""}"
}

fun generate(secret: ByteArray, counter: Long): String {
    val counterBytes = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(0, counter)
    val hmac = Mac.getInstance("HmacSHA256").apply {
        init(SecretKeySpec(secret, "RAW"))
    }.doFinal(counterBytes.array())

    // The low four bits of the last HMAC byte pick an offset of 0 to 15; the four bytes there form
    // a big-endian int whose top bit is then cleared.
    val offset = (hmac.last().toInt() and 0xf).toByte()

    val bb = ByteBuffer.allocate(Int.SIZE_BYTES)
    for (i in 0 until Int.SIZE_BYTES) {
        bb.put(i, hmac[i + offset])
    }
    bb.put(0, (bb.get(0).toInt() and 0x7f).toByte())
    return bb.int.toLong().to6DigitBase64Integer()
}

fun Long.to6DigitBase64Integer(): String {
    val res = ByteBuffer.allocate(6).apply {
        var temp = this@to6DigitBase64Integer
        // Digits come out least significant first and are reversed; only the low 36 bits survive,
        // so 65 becomes AAAABB.
        repeat(6) {
            // The first URL-safe Base64 character of a byte holds its top six bits.
            put(Base64.encode(byteArrayOf(((temp % 64L).toInt() shl 2).toByte()), Base64.URL_SAFE)[0])
            temp /= 64L
        }
    }.array()
    return String(res, charset = Charsets.UTF_8).reversed()
}
