/*
 * Maps each call recording setting to a localized sentence for display. The text is read from the
 * given context's string resources, so the wording follows the device locale.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration

fun CallRecordingConfiguration.toDisplayString(context: Context): String {
    return when (this) {
        CallRecordingConfiguration.NONE -> context.getString(R.string.off_calls_will_not_be_recorded)
        CallRecordingConfiguration.ALL_CALLS -> context.getString(R.string.on_all_calls_are_recorded)
        CallRecordingConfiguration.INBOUND_CALLS_ONLY ->
            context.getString(R.string.on_record_inbound_calls_only)
        CallRecordingConfiguration.OUTBOUND_CALLS_ONLY ->
            context.getString(R.string.on_record_outbound_calls_only)
        // The unrecognized value still returns a string, the empty_string resource, so the when
        // stays exhaustive and never throws.
        CallRecordingConfiguration.UNKNOWN__ -> context.getString(R.string.empty_string)
    }
}
