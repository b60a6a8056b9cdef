package com.zalrelin.messenger.utils

import android.content.Context
import androidx.compose.ui.text.LinkAnnotation as q_2
import androidx.compose.ui.text.LinkInteractionListener as r_2

class LinkClickHandler(val context: Context) : r_2 {

    /**
     * Only Url links are opened; all other link types are ignored.
     */
    override fun onClick(link: q_2) {
        if (link is q_2.Url) {
            UrlClickHandler.openUrl(context, link.url)
        }
    }
}
