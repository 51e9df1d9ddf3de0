/*
 * Draws its text turned 90 degrees clockwise, swapping width and height when measuring to match.
 */
package com.privolor.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import views.WhatsappCreator;

/** Text drawn rotated by 90 degrees */
public final class VerticalTextView extends WhatsappCreator {
	
	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring with the specs swapped lays the text out along the view's height.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		getPaint().setColor(getCurrentTextColor());
		getPaint().drawableState = getDrawableState();
		canvas.save();
		// Without this shift, rotate(90) would put the text at negative x, outside the view.
		canvas.translate(getWidth(), 0.0F);
		canvas.rotate(90F);
		getLayout().draw(canvas);
		canvas.restore();
	}
}
