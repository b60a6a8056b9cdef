package overlay.window

import android.content.Context
import android.graphics.Rect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import overlay.OverlayManager
import overlay.OverlayOptions
import overlay.OverlayView
import overlay.TouchBlockerView

/**
 * Manage multiple overlays
 */
class OverlayWindowManager(private val mContext: Context, private val options: OverlayOptions?) : OverlayManager,
    View.OnTouchListener {
    /**
     * Object describes parameters for overlays
     * */
    class OverlayParams {
        /**
         * Only alpha can be set from outside; width, height and position can change only inside
         * this class.
         */
        var width = 0
            private set
        var height = 0
            private set
        var alpha = 1f
        var x: Int = Int.MIN_VALUE
            private set
        var y: Int = Int.MIN_VALUE
            private set
    }

    /**
     * System window manager used to add overlay views
     * */
    private val windowManager: WindowManager = mContext.getSystemService(
        Context.WINDOW_SERVICE
    ) as WindowManager

    private val bounds = Rect()

    /**
     * System vibrator
     */
    private val vibrator: Vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Currently active observed overlay
     * */
    private var activeView: OverlayView? = null

    /**
     * Are touching active observed overlay
     * */
    private var touching = false

    /**
     * Overlay manager state
     * */
    private var state: Int = 1

    /**
     * Stack of existing overlays
     * */
    private val views = ArrayList<OverlayView>()

    /**
     * Show or hide overlays depending on active overlay mode
     * */
    override fun updateVisibility(visible: Boolean) {
        // Only state 3 allows toggling; in any other state the call does nothing.
        if (state != 3) {
            return
        }
        // Resets touch tracking, so onTouch switches the active overlay again only on a new
        // ACTION_DOWN.
        touching = false

        // Requires an active overlay; the !! throws if none has been added.
        when (activeView!!.mode) {
            0 -> {
                // Mode 0 affects every overlay: true sets them GONE, false sets them VISIBLE.
                views.forEach { o -> o.visibility = if (visible) View.GONE else View.VISIBLE }

            }

            // Mode 1 hides only the active overlay, whatever visible is.
            1 -> activeView!!.hide()
        }
    }

    /**
     * Overlays touch blocker
     * */
    private val blocker: TouchBlockerView = TouchBlockerView(mContext, this)

    /**
     * Adds an overlay whose content is built by the lambda and tied to the given lifecycle and
     * saved-state owners.
     */
    fun addContentOverlay(
        options: OverlayParams,
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        content: (View) -> View
    ) {
        // Checked before adding, so the blocker window is added only once, with the first overlay.
        val emptyBefore = views.isEmpty()
        val view = OverlayView(mContext).apply {
            setPosition(options.x, options.y)
            setOnTouchListener(this@OverlayWindowManager)
            setOverlayAlpha(options.alpha)
            setOverlayWidth(options.width)
            setOverlayHeight(options.height)
            // The lambda receives the new OverlayView, and its result becomes that overlay's
            // child.
            addView(content.invoke(this))
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
        }

        // Hide overlay if overlays are hidden
        if (state == 2) {
            view.visibility = View.GONE
        }

        // Add overlay
        views.add(view)
        windowManager.addView(view, view.layoutParams())

        // Add touch cover if it's first overlay
        if (emptyBefore) {
            // The single blocker stays attached until removeAllOverlays removes it.
            windowManager.addView(blocker, blocker.layoutParams())

            // Set overlay as active
            activeView = view
        }
    }

    /**
     * Add an overlay
     * */
    fun addViewOverlay(view: View?, options: OverlayParams) {
        val emptyBefore = views.isEmpty()
        val overlay = OverlayView(mContext).apply {
            setPosition(options.x, options.y)
            setOnTouchListener(this@OverlayWindowManager)
            setOverlayAlpha(options.alpha)
            setOverlayWidth(options.width)
            setOverlayHeight(options.height)
            addView(view)
        }

        // Hide overlay if overlays are hidden
        if (state == 2) {
            overlay.visibility = View.GONE
        }

        // Add overlay
        views.add(overlay)
        windowManager.addView(overlay, overlay.layoutParams())

        // Add touch cover if it's first overlay
        if (emptyBefore) {
            windowManager.addView(blocker, blocker.layoutParams())

            // Set overlay as active
            activeView = overlay
        }
    }

    fun removeAllOverlays() {
        // The blocker is attached only while overlays exist, so nothing is removed when the list
        // is empty.
        if (views.size > 0) {
            windowManager.removeView(blocker)
            views.forEach { overlay -> windowManager.removeView(overlay) }
            views.clear()
        }
    }

    /**
     * Handle touch event
     * */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        // Only a gesture that starts with ACTION_DOWN, or one already in progress, changes the
        // active overlay.
        if (action == MotionEvent.ACTION_DOWN || touching) {
            // Store previous params
            val oldMode = activeView!!.mode

            // Store new params
            activeView = v as OverlayView

            if (action == MotionEvent.ACTION_DOWN) {
                // Start touch
                touching = true
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Stop touch
                touching = false
            }
        }
        // Returning false leaves the event unconsumed, so the overlay view still receives it.
        return false
    }

    companion object {
        const val MAX_LAYERS = 8
    }
}
