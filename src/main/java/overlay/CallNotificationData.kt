package overlay

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.zalrelin.messenger.ui.OverlayPermissionActivity
import overlay.window.OverlayWindowManager

/**
 * The floating window of an ongoing call: [show] puts the call's view above other apps through
 * an [OverlayWindowManager], [hide] takes it away. Without the overlay permission, show opens the
 * permission screen for the [notifier] service instead, which shows the window once it is granted.
 */
class CallNotificationData(private val context: Context, private val notifier: OngoingCallNotifier) {

    private val overlays = OverlayWindowManager(context, null)

    /** How the call's view is drawn in the window. */
    class Builder {
        var scale: Float = 1f
            private set

        fun setScale(scale: Float): Builder {
            this.scale = scale
            return this
        }
    }

    fun show(view: View, builder: Builder) {
        if (!Settings.canDrawOverlays(context)) {
            context.startActivity(
                Intent(context, OverlayPermissionActivity::class.java)
                    .putExtra("service_class", notifier.javaClass.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        // One call window at a time: a second show replaces the first.
        overlays.removeAllOverlays()
        view.scaleX = builder.scale
        view.scaleY = builder.scale
        overlays.addViewOverlay(view, OverlayWindowManager.OverlayParams())
    }

    /** Safe to call when nothing is shown. */
    fun hide() {
        overlays.removeAllOverlays()
    }
}
