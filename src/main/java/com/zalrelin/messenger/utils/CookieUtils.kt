package com.zalrelin.messenger.utils

import android.content.Context
import android.webkit.CookieManager
import java.net.URLDecoder

/**
 * The web views' cookies (CookieManager) and the URL-encoded values that travel in cookies and
 * call parameters.
 */
object CookieUtils {
    /** Removes every cookie the app's web views hold, and writes the change through. */
    @JvmStatic
    fun clear(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    @JvmStatic
    fun clearCookies(context: Context) = clear(context)

    /** Decodes a URL-encoded (UTF-8) value. */
    @JvmStatic
    fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")
}
