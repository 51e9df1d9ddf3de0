package com.tellenix.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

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

/**
 * Shows a QR code of the text given to setQrcontent; DEFAULT_QR_CODE until then, or when it is
 * null. The code is drawn one pixel per module and scaled up without smoothing.
 */
class QRCodeView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
        setQrcontent(null)
    }

    fun setQrcontent(content: String?) {
        val matrix = QRCodeWriter().encode(
            content ?: DEFAULT_QR_CODE, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 1)
        )
        setImageBitmap(bitMatrixToBitmap(matrix))
        // Nearest-neighbour scaling keeps the modules sharp.
        (drawable as? BitmapDrawable)?.paint?.isFilterBitmap = false
    }
}
