/* Stand-in for PhotoView 2.x's PhotoView (library not served): only the members this app calls. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView as layouts declare it; pinch zoom is not provided. */
public class PhotoView extends ImageView {
    /**
     * Only the constructor that layouts use exists here. The library's PhotoView can also be built
     * from code with just a Context.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
