/*
 * Adds up how far the finger travels on a signature pad view and calls a listener once that
 * distance reaches a threshold set from the view's width. A down event only moves the last point,
 * so the jump between separate strokes is never counted. Move and up events add the distance from
 * the last point through pointDistance and then make the current point the last point. On up, the
 * running total is also checked against the threshold. totalLength and validSignatureCalled carry
 * over from one stroke to the next until a caller resets them with the setters.
 */
package com.privolor.components.contracts;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import jc.b_2;

import ws.a_2;
import ws.c_2;

public final class CustomSignaturePad
        extends
        b_2 {
    public int totalLength;
    public final PointF lastPoint;
    public int minRequiredPoints;
    public int validLengthThreshold;
    public boolean validSignatureCalled;
    public ValidSignatureListener sigListener;

    public interface ValidSignatureListener {
        public void onValidSignature();
    }

    public CustomSignaturePad(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lastPoint = new PointF();
        this.minRequiredPoints = 50;
    }

    public final int getMinRequiredPoints() {
        return this.minRequiredPoints;
    }

    public final ValidSignatureListener getSigLister() {
        return this.sigListener;
    }

    public final int getTotalLength() {
        return this.totalLength;
    }

    public final boolean getValidSignatureCalled() {
        return this.validSignatureCalled;
    }

    // Straight-line distance from the last touch point to (x, y).
    public final int pointDistance(float x, float y) {
        PointF pointf = new PointF(x, y);
        PointF from = new PointF(this.lastPoint.x, this.lastPoint.y);
        from.offset(-pointf.x, -pointf.y);
        // The cast truncates each segment on its own: from (0,0) to (3,4) adds 5, but a move of
        // 0.9 pixels adds 0, so very small moves add nothing.
        return (int) Math.abs(
                from.length()
        );
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        return null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division happens before the multiplication: a width of 1080 with 50 points gives
        // 10 * 50 = 500, while any width under 100 gives 0, which every release meets.
        super.onSizeChanged(w, h, oldw, oldh);
        // Required stroke length scales with the view width.
        this.validLengthThreshold = (w / 100 * this.minRequiredPoints);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent) {
        boolean touchEvent = super.onTouchEvent(motionevent);
        if (motionevent == null) {
            return touchEvent;
        } else {
            // 0, 2 and 1 are the MotionEvent down, move and up codes; any other action value,
            // including pointer actions that carry an index, takes the default branch.
            switch (motionevent.getAction()) {
                default: return touchEvent;
                case 0: {
                    this.lastPoint.set(motionevent.getX(), motionevent.getY());
                    return touchEvent;
                }
                case 2: {
                    this.totalLength = (this.totalLength + this.pointDistance(motionevent.getX(), motionevent.getY()));
                    this.lastPoint.set(motionevent.getX(), motionevent.getY());
                    return touchEvent;
                }
                case 1: {
                    // Adds the last segment from the final move position to the release point
                    // before the threshold check.
                    this.totalLength = (this.totalLength + this.pointDistance(motionevent.getX(), motionevent.getY()));
                    a_2 logger = c_2.a;
                    logger.m("LENGTH");
                    logger.a(String.valueOf(this.totalLength));
                    this.lastPoint.set(motionevent.getX(), motionevent.getY());
                    // Report a valid signature only once, when the drawn length first reaches the threshold.
                    if (!this.validSignatureCalled && this.totalLength >= this.validLengthThreshold) {
                        // The flag is set even when no listener is attached, so a listener added
                        // later does not fire until setValidSignatureCalled(false) is called.
                        if (sigListener != null) {
                            sigListener.onValidSignature();
                        }
                        this.validSignatureCalled = true;
                    }
                    return touchEvent;
                }
            }
        }
    }

    public final void setSigLister(ValidSignatureListener listener) {
        this.sigListener = listener;
    }

    /**
     * Setting 0 here and false through setValidSignatureCalled lets the next signature reach the
     * threshold and fire again.
     */
    public final void setTotalLength(int value) {
        this.totalLength = value;
    }

    public final void setValidSignatureCalled(boolean value) {
        this.validSignatureCalled = value;
    }

    /**
     * Writes the same field as setSigLister.
     */
    public final void setValidSignatureListener(ValidSignatureListener listener) {
        this.sigListener = listener;
    }

    public final void setMinRequiredPoints(int value) {
        // Values of 1 or less are ignored, and a new value affects the threshold only on the next
        // onSizeChanged.
        if (value > 1) {
            this.minRequiredPoints = value;
        }
    }
}
