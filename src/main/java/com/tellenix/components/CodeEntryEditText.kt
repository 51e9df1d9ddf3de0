/*
 * Draws an EditText as a row of underlined slots, one character per slot. The content width is cut
 * into codeLength equal parts, and onDraw centres the matching character of the text, or of the
 * hint while the text is empty, over each underline. Until setCodeLength gives a positive length,
 * the field draws as a plain EditText.
 */
package com.tellenix.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An entry for a code of codeLength characters: each character sits centred over its own underline,
 * and while the field is empty the hint's characters fill the slots in the hint colour.
 */
class CodeEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var codeLength = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density * 2
    }

    fun setCodeLength(length: Int) {
        codeLength = length
        // Redraws at once, so the new slot count shows without waiting for a text change.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (codeLength <= 0) {
            super.onDraw(canvas)
            return
        }
        // Characters past codeLength are never drawn, because the loop only visits codeLength
        // slots.
        val shown = if (text.isNullOrEmpty()) hint ?: "" else text!!
        val textPaint = paint.apply { color = if (text.isNullOrEmpty()) currentHintTextColor else currentTextColor }
        // With a 300 px content width and codeLength 6, each slot is 50 px and gap is about 8.3
        // px, leaving underlines about 33 px long.
        val slotWidth = (width - paddingLeft - paddingRight).toFloat() / codeLength
        val gap = slotWidth / 6
        val textBaseline = baseline.toFloat()
        val lineY = height - paddingBottom - linePaint.strokeWidth
        linePaint.color = currentTextColor
        for (i in 0 until codeLength) {
            val left = paddingLeft + i * slotWidth
            canvas.drawLine(left + gap, lineY, left + slotWidth - gap, lineY, linePaint)
            if (i < shown.length) {
                val char = shown.subSequence(i, i + 1).toString()
                canvas.drawText(char, left + (slotWidth - textPaint.measureText(char)) / 2, textBaseline, textPaint)
            }
        }
    }
}
