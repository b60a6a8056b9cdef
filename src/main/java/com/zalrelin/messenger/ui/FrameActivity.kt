/*
 * Hosts a single fragment named in the launching intent, after applying an optional orientation
 * and theme from the same extras.
 */
package com.zalrelin.messenger.ui

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ActivityLauncher

open class FrameActivity : FrameActivityBase() {

    /**
     * Nothing here assigns containerId, so getContainerId falls back to R.id.content.
     */
    private var containerId: Int = -1

    val getContainerId: Int
        get() = if (containerId == -1) R.id.content else containerId

    override fun onCreate(bundle: Bundle?) {
        val bundle2 = intent.extras ?: Bundle.EMPTY
        try {
            // The -1000 default matches neither constant, so a missing or other value leaves
            // orientation unchanged; any exception is logged and launch continues.
            when (bundle2.getInt("orientation", -1000)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> null
            }?.let { requestedOrientation = it }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
        bundle2.getString("fragment_class")?.also {
            Bugsnag.leaveBreadcrumb("FrameActivity_Launched", mapOf("fragment" to it), BreadcrumbType.NAVIGATION)
        }
        // The theme is applied before super.onCreate so it takes effect when the layout inflates.
        bundle2.getInt("theme", -1).takeIf { it != -1 }?.also { setTheme(it) }
        super.onCreate(bundle)
        setContentView(R.layout.activity_frame)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding it again would duplicate it.
        if (bundle == null && bundle2.containsKey("fragment_class")) {
            ActivityLauncher.addFragmentFromIntent(this, intent, getContainerId)
        }
    }
}
