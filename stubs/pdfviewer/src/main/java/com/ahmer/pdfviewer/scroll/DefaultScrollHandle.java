// Stand-in for ahmer pdfviewer (not served here): the default scroll handle. The stand-in view
// scrolls with its own scroll bar, so the handle draws nothing.
package com.ahmer.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
