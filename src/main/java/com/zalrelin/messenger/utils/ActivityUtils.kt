package com.zalrelin.messenger.utils

import android.app.Activity
import android.content.Context

object ActivityUtils {
    /** The activity the context is or wraps, or null for a context without one. */
    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    /** The activity the context belongs to; the context must be (or wrap) an activity. */
    @JvmStatic
    fun getActivity(context: Context): Activity =
        context.findActivity() ?: throw IllegalStateException("No activity in $context")
}
