package com.tellenix.components

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

val DEFAULT_QR_CODE = "http://example.com"
/**
 * Set bits become black and all others white. Pixel (x, y) sits at index y * width + x.
 */
fun bitMatrixToBitmap(result: BitMatrix): Bitmap {
    val width = result.width
    val height = result.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset: Int = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}
