package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/** The window-level container of one overlay, added to the system window manager. */
class OverlayView(context: Context) : FrameLayout(context) {

    /** 0: the overlay is shown and hidden with all the others; 1: it hides on its own. */
    var mode: Int = 0

    private var positionX = Int.MIN_VALUE
    private var positionY = Int.MIN_VALUE
    private var overlayAlpha = 1f
    private var overlayWidth = 0
    private var overlayHeight = 0

    /** Int.MIN_VALUE leaves that coordinate at the window's gravity (top start). */
    fun setPosition(x: Int, y: Int) {
        positionX = x
        positionY = y
    }

    fun setOverlayAlpha(alpha: Float) {
        overlayAlpha = alpha
    }

    /** 0 sizes the overlay to its content. */
    fun setOverlayWidth(width: Int) {
        overlayWidth = width
    }

    /** 0 sizes the overlay to its content. */
    fun setOverlayHeight(height: Int) {
        overlayHeight = height
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Window parameters for adding this overlay above other apps, without taking focus. */
    fun layoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            if (overlayWidth > 0) overlayWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (overlayHeight > 0) overlayHeight else ViewGroup.LayoutParams.WRAP_CONTENT,
            overlayWindowType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            if (positionX != Int.MIN_VALUE) x = positionX
            if (positionY != Int.MIN_VALUE) y = positionY
            alpha = overlayAlpha
        }
}

@Suppress("DEPRECATION")
internal fun overlayWindowType(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else WindowManager.LayoutParams.TYPE_PHONE
