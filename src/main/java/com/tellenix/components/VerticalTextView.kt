/*
 * A text view that draws its text rotated 90 degrees clockwise and swaps its measured width and
 * height to fit.
 */
package com.tellenix.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Text is drawn rotated by 90 degrees, so width and height are swapped
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // The layout is drawn directly rather than through TextView's own drawing, so the current
        // text color and drawable state are copied onto the paint first.
        paint.color = this.currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        // Shifting right by width before rotating 90 degrees puts the text's top edge along the
        // right side, with lines running downward.
        canvas.translate(width.toFloat(), 0f)
        canvas.rotate(90f)
        layout.draw(canvas)
        canvas.restore()
    }
}
