package com.zalrelin.messenger.utils

import android.content.Context
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickHandler(val context: Context) : LinkInteractionListener {

    /**
     * Only Url links are opened; all other link types are ignored.
     */
    override fun onClick(link: LinkAnnotation) {
        if (link is LinkAnnotation.Url) {
            UrlClickHandler.openUrl(context, link.url)
        }
    }
}
