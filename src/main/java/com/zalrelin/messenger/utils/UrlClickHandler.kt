/*
 * Opens a clicked URL inside the app when the deep link router can route it, or in a browser
 * otherwise.
 */
package com.zalrelin.messenger.utils

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.core.net.toUri
import timber.log.Timber

object UrlClickHandler {
    fun openUrl(context: Context, uri: String) {
        val u = uri.toUri()
        if (DeepLinkRouter.isRoutable(u)) {
            val intent = DeepLinkRouter.of(u).createIntent(context)
            if (intent != null) {
                // Tags the routed intent with a boolean extra before it is launched.
                intent.putExtra("com.zalrelin.messenger.INTERNAL", true)
                try {
                    context.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    Timber.e("URLSpanActivity was not found for intent, $intent")
                }
            } else {
                // A routable URL that yields no intent is dropped, with no browser fallback.
                Timber.d(">> can't handle onClick: $u")
            }
        } else {
            Timber.d(">> can't handle onClick: $u")
            val internetIntent = IntentFactory.buildBrowserIntent(uri.toUri())
            ActivityLauncher.launch(context, internetIntent)
        }
    }
}
