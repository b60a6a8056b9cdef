/*
 * Warns only for intents whose "secure" extra is true while no insecure session is active.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.content.Intent

fun Intent.isSecureIntent() = getBooleanExtra("secure", false)

fun Context.shouldShowSecureWarning(intent: Intent): Boolean {
    return if (intent.isSecureIntent()) {
        !InsecureSessionManager.isInsecureSessionActive(this)
    } else {
        false
    }
}
