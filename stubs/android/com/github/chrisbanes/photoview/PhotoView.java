// Stand-in: the later PhotoView package name over the served PhotoView 1.2.4 (uk.co.senab.photoview),
// whose view does the same zooming and panning.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
