package com.zalrelin.messenger.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.bus.events.ShowDialogEvent
import com.zalrelin.messenger.utils.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The root of the app's activities. An activity that shows a toolbar (shouldShowToolbar) gets the
 * layout's R.id.toolbar as its action bar, with up navigation. A back press goes first to the
 * fragments that handle it themselves (DialogResultListener, BackPressHandler). While in front, the
 * activity shows the dialogs that views without a fragment manager post (ShowDialogEvent).
 */
open class BaseActivity : AppCompatActivity() {

    /** A fragment that answers back presses; returns true when it consumed the press. */
    interface DialogResultListener {
        fun onBackPressed(): Boolean
    }

    /** A fragment that answers back presses; returns true when it consumed the press. */
    interface BackPressHandler {
        fun handleBackPress(): Boolean
    }

    protected open fun shouldShowToolbar(): Boolean = false

    /** Shows a posted ShowDialogEvent's dialog in the activity's fragment manager. */
    class ShowDialogSubscriber(private val activity: BaseActivity) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onShowDialog(event: ShowDialogEvent) {
            event.dialogFragment.show(activity.supportFragmentManager, event.tag)
        }
    }

    private val showDialogSubscriber = ShowDialogSubscriber(this)

    override fun onResume() {
        super.onResume()
        EventBus.register(showDialogSubscriber)
    }

    override fun onPause() {
        EventBus.unregister(showDialogSubscriber)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (shouldShowToolbar()) {
            findViewById<Toolbar>(R.id.toolbar)?.let {
                setSupportActionBar(it)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        for (fragment in supportFragmentManager.fragments) {
            if (!fragment.isVisible) continue
            if (fragment is DialogResultListener && fragment.onBackPressed()) return
            if (fragment is BackPressHandler && fragment.handleBackPress()) return
        }
        super.onBackPressed()
    }
}
