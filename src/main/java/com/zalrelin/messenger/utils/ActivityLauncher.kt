package com.zalrelin.messenger.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zalrelin.messenger.R
import timber.log.Timber

/**
 * Starts activities without crashing when no app handles the intent, and hosts the fragment a
 * FrameActivity-style intent names ("fragment_class", with the intent's extras as the fragment's
 * arguments; "theme" and "orientation" set up the activity; a dialog fragment is shown as a dialog).
 */
object ActivityLauncher {

    /** Starts the intent; when nothing can open it, a short message says so. */
    @JvmStatic
    fun launch(context: Context?, intent: Intent) {
        if (context == null) return
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
            Toast.makeText(context, R.string.no_app_found, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun start(context: Context?, intent: Intent) = launch(context, intent)

    /** Applies the intent's "theme" and "orientation" extras; call before super.onCreate. */
    @JvmStatic
    fun prepare(activity: Activity, savedInstanceState: Bundle?) {
        val extras = activity.intent.extras ?: return
        extras.getInt("theme", -1).takeIf { it != -1 }?.let { activity.setTheme(it) }
        when (extras.getInt("orientation", -1000)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** Adds the intent's fragment on first creation; after recreation the fragment manager has it. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, savedInstanceState: Bundle?, containerId: Int) {
        if (savedInstanceState == null) {
            addFragmentFromIntent(activity, activity.intent, containerId)
        }
    }

    @JvmStatic
    fun addFragmentFromIntent(activity: FragmentActivity, intent: Intent, containerId: Int) {
        val className = intent.getStringExtra("fragment_class") ?: return
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
        fragment.arguments = intent.extras
        // A dialog fragment shows as a dialog over the (transparent) host, which it finishes when
        // it goes away; any other fragment fills the container.
        if (fragment is DialogFragment) {
            fragment.show(fragmentManager, className)
        } else {
            fragmentManager.beginTransaction().add(containerId, fragment, className).commit()
        }
    }

    /** The app's own page in the store, in the store app or else in the browser. */
    @JvmStatic
    fun openPlayStore(context: Context?) {
        if (context == null) return
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            launch(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    @JvmStatic
    fun openAppStore(context: Context?) = openPlayStore(context)

    /** Searches the store for an app that opens the given kind of file. */
    @JvmStatic
    fun searchPlayStoreFor(context: Context?, mimeType: String?) {
        launch(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(mimeType ?: ""))))
    }
}
