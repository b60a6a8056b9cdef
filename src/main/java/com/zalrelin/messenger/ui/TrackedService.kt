/*
 * Records a Bugsnag navigation breadcrumb for each service lifecycle callback, named after the
 * runtime subclass, so crash reports show which service calls preceded them. Every override logs
 * first and then delegates to LifecycleService, returning the super result unchanged.
 */
package com.zalrelin.messenger.ui

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

open class TrackedService : LifecycleService() {

    /**
     * run executes after leaveBreadcrumb returns, so the breadcrumb is recorded before
     * super.onBind, and the binder from super is what gets returned.
     */
    override fun onBind(intent: Intent): IBinder? = Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onBind", "intent" to intent.toString()), BreadcrumbType.NAVIGATION).run { super.onBind(intent) }

    override fun onCreate() {
        // Logged before super.onCreate, so the breadcrumb exists even if the lifecycle setup in
        // super throws.
        Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onCreate"), BreadcrumbType.NAVIGATION)
        super.onCreate()
    }

    override fun onDestroy() {
        Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onDestroy"), BreadcrumbType.NAVIGATION)
        super.onDestroy()
    }

    /**
     * A null intent is recorded as the text null rather than failing.
     */
    override fun onRebind(intent: Intent?): Unit = Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onRebind", "intent" to intent.toString()), BreadcrumbType.NAVIGATION).run { super.onRebind(intent) }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) = Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onStart", "intent" to intent.toString(), "startId" to startId), BreadcrumbType.NAVIGATION).run { super.onStart(intent, startId) }

    /**
     * Flags and start ID go into the metadata, and the start mode returned is whatever super
     * chooses.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onStartCommand", "intent" to intent.toString(), "flags" to flags, "startId" to startId), BreadcrumbType.NAVIGATION).run { super.onStartCommand(intent, flags, startId) }

    override fun onUnbind(intent: Intent?): Boolean = Bugsnag.leaveBreadcrumb(this::class.java.simpleName, mapOf("method" to "onUnbind", "intent" to intent.toString()), BreadcrumbType.NAVIGATION).run { super.onUnbind(intent) }
}
