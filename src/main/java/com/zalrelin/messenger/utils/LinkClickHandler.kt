package com.zalrelin.messenger.utils

import android.content.Context

class LinkClickHandler(val context: Context) : p1.r_2 {

    /**
     * Only links of type b_2 are opened; all other link types are ignored.
     */
    override fun a(link: p1.q_2) {
        if (link is p1.q_2.b_2) {
            UrlClickHandler.openUrl(context, link.e())
        }
    }
}
