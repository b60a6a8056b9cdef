/*
 * Declares empty setup extensions on Controller and Clinic; calling either, with any scope or
 * context, leaves both objects unchanged.
 */
package com.zalrelin.messenger

import android.content.Context
import com.zalrelin.messenger.clinic.Clinic
import com.zalrelin.messenger.clinic.Controller
import kotlinx.coroutines.CoroutineScope

object AutoRepliesDefaults {
    internal fun Controller.prepareController() {
        // No defaults are applied.
    }

    fun Clinic.prepareClinic(
        scope: CoroutineScope,
        context: Context,
    ) {
        // No defaults are applied.
    }
}
