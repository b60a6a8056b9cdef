package views

import android.view.View

/** Sets the end padding (right in left-to-right layouts), keeping the other three paddings. */
fun View.setEndPadding(end: Int) {
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}
