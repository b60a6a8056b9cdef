// Stand-in for PhotoView (not served here): told the rectangle the image is shown in after it
// changes.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
