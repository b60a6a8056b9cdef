package com.zalrelin.messenger.utils

import android.content.Context

/**
 * Shows this error to the user in the error dialog (its message, and its title when the server sent
 * one; see DialogUtils.showErrorDialog).
 */
fun Throwable.showError(context: Context) {
    DialogUtils.showErrorDialog(this, context)
}
