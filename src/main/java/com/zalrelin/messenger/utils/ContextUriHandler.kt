/*
 * Lets Compose link clicks open URIs through UrlClickHandler, using the Context given at
 * construction.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import androidx.compose.ui.platform.UriHandler

class ContextUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        UrlClickHandler.openUrl(context, uri)
    }
}
