/*
 * Renders a fixed-size flyer layout, bound to a QR string, onto any canvas. The view reads its QR
 * string from XML attributes and redraws whenever it changes. The companion function inflates the
 * layout off-screen, lays it out at a template size in pixels, then scales the canvas so the whole
 * template fills it. Because the function is static, other code can reuse it to draw the flyer
 * onto canvases that are not this view.
 */
package com.privolor.business.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.privolor.business.R
import com.privolor.business.databinding.MerchantFlyerBinding
import kotlin.math.roundToInt

class MerchantFlyerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The array is read by the property initializer below and then recycled in init, so it must
     * stay declared before both of them.
     */
    private val attrArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MerchantFlyerView)
    /**
     * Index 0 is the first attribute in the MerchantFlyerView styleable.
     */
    var qrcontent: String? = attrArray.getString(0)
        set(value) {
            field = value
            // Changing the content triggers a redraw, which rebuilds the flyer with the new value.
            invalidate()
        }

    init {
        // Init blocks run after the earlier property initializers, so the array has already been
        // read by the time it is recycled here.
        attrArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The layout editor only gets a solid fill, so no layout is inflated or bound there.
        if (isInEditMode) {
            canvas.drawColor(ResourcesCompat.getColor(resources, R.color.flyerBlue, null))
        } else {
            // A null value is bound as an empty string.
            val model = MerchantFlyerModel(qrcontent ?: "")
            drawFlyerToCanvas(canvas, context, model)
        }
    }

    companion object {
        fun drawFlyerToCanvas(canvas: Canvas, context: Context, model: MerchantFlyerModel) {
            val densityDpi: Float = context.resources.displayMetrics.densityDpi.toFloat()
            // Converts 72-per-inch template units to pixels; scaleBack is the inverse, so scale
            // times scaleBack is 1.
            val scale = densityDpi / 72.0f
            val scaleBack = 72.0f / densityDpi

            val wrapper = LinearLayout(context)

            // The wrapper is the detached parent, so the inflated layout is measured and laid out
            // through it rather than through this view.
            val binding = MerchantFlyerBinding.inflate(LayoutInflater.from(context), wrapper, true)
            binding.model = model
            // This forces bindings to apply now, before measuring, instead of on the next frame.
            binding.executePendingBindings()

            // Measure and layout
            val templateWidth = 598 * scale
            // The template is 598 by 842 units. At 480 dpi the scale is about 6.667, so the
            // template is laid out at about 3987 by 5613 px.
            val templateHeight = 842 * scale
            wrapper.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            templateWidth.roundToInt(),
                            View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                            templateHeight.roundToInt(),
                            View.MeasureSpec.EXACTLY
                    )
            )
            wrapper.layout(0, 0, templateWidth.roundToInt(), templateHeight.roundToInt())

            // Calculate scale
            val sx = (canvas.width * scaleBack) / 598
            // With a 1080 px wide canvas at 480 dpi, sx = 1080 × 0.15 / 598 ≈ 0.271, which maps
            // the 3987 px layout back to 1080 px.
            val sy = (canvas.height * scaleBack) / 842


            // Draw
            val c = canvas.save()
            canvas.scale(sx, sy, 0f, 0f)
            try {
                binding.root.draw(canvas)
            } finally {
                // Restoring in finally keeps the scale from leaking to later drawing if the layout
                // draw throws.
                canvas.restoreToCount(c)
            }
        }
    }
}
