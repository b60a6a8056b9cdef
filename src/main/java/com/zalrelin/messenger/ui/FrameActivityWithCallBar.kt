/*
 * Hosts a fragment from the launching intent like a plain frame activity, and adds a Compose call
 * bar shown only while a call is connected or held. updateCallBarVisibility reads the global call
 * state, shows or disposes the bar, sets the status bar icon colour and re-requests insets. The
 * insets listener on the fragment container reads the same state to strip the top system bar
 * inset. The update runs on resume, on every back stack change and on the idle-call event, so the
 * bar follows both navigation and call state.
 */
package com.zalrelin.messenger.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.utils.ActivityLauncher

import darkmode.DarkModeManager
import app.binding.ComposeContainerBinding2

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

open class FrameActivityWithCallBar : CallBarActivityBase() {

    private var containerId: Int = -1
    /**
     * Inflated in onCreate; the insets listener and updateCallBarVisibility both use it, so
     * neither may run before inflation.
     */
    private lateinit var binding: ComposeContainerBinding2

    val getContainerId: Int
        get() = if (containerId == -1) R.id.content else containerId

    private fun setupInsets() {
        binding.fragmentContainer.let { container ->
            ViewCompat.setOnApplyWindowInsetsListener(container) { _, windowInsets ->
                if (GlobalCallGroups.hasConnectedOrHeldCall()) {
                    // With a call, the container drops the top system bar inset, so a 24px status
                    // bar inset becomes 0 for the fragment, while the other sides pass through
                    // unchanged.
                    windowInsets.inset(
                        0,
                        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                        0,
                        0
                    )
                } else {
                    windowInsets
                }
            }
        }
    }

    private fun updateCallBarVisibility() {
        val hasCall = GlobalCallGroups.hasConnectedOrHeldCall()

        if (hasCall) {
            val composeView: ComposeView = binding.composeView
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the activity.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent(FrameActivityWithCallBarSingletons.composable)
            binding.composeView.visibility = View.VISIBLE

            window?.let { window ->
                val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
                // With the call bar shown, dark status bar icons are turned off no matter the theme.
                windowInsetsController.setAppearanceLightStatusBars(false)
            }
        } else {
            window?.let { window ->
                val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
                // Without the bar, the icon colour goes back to following light or dark mode.
                windowInsetsController.setAppearanceLightStatusBars(DarkModeManager.isLightMode())
            }
            binding.composeView.disposeComposition()
            binding.composeView.visibility = View.GONE
        }
        // Re-dispatches insets so the container listener re-checks the call state and applies or
        // removes the top inset.
        binding.root.requestApplyInsets()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioCallEndedBackground(event: AudioCallService.IdleState) {
        updateCallBarVisibility()
    }

    override fun onCreate(bundle: Bundle?) {
        val bundle2: Bundle = intent.extras ?: Bundle.EMPTY

        try {
            bundle2.getInt("orientation", -1000).let {
                when (it) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> null
                }
            }?.also { requestedOrientation = it }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }

        bundle2.getString("fragment_class")?.also {
            Bugsnag.leaveBreadcrumb("FrameActivity_Launched", mapOf("fragment" to it), BreadcrumbType.NAVIGATION)
        }
        bundle2.getInt("theme", -1).takeIf { it != -1 }?.also { setTheme(it) }
        super.onCreate(bundle)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.activity_frame_call_bar,
            null,
            false
        )

        setupInsets()

        setContentView(binding.root)
        if (bundle == null && bundle2.containsKey("fragment_class")) {
            ActivityLauncher.addFragmentFromIntent(this, intent, getContainerId)
        }

        // Back stack changes re-check the bar so each fragment shown gets the current call state.
        supportFragmentManager.addOnBackStackChangedListener { updateCallBarVisibility() }
    }

    override fun onResume() {
        super.onResume()
        updateCallBarVisibility()
    }
}
