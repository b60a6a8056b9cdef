package com.zalrelin.messenger.communication.network

import android.webkit.CookieManager
import java.net.CookieHandler
import java.net.URI

/**
 * A java.net CookieHandler that keeps its cookies in the WebView's CookieManager, so the HTTP
 * clients and the app's web views share one cookie store (the sign-in cookie "at" among them),
 * and the cookies outlast the process as the WebView's do.
 */
class ForwardingCookieHandler : CookieHandler() {
    private val cookieManager: CookieManager
        get() = CookieManager.getInstance()

    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val cookies = cookieManager.getCookie(uri.toString())
        return if (cookies.isNullOrEmpty()) emptyMap() else mapOf("Cookie" to listOf(cookies))
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val url = uri.toString()
        for ((name, values) in responseHeaders) {
            if (name.equals("Set-Cookie", ignoreCase = true) || name.equals("Set-Cookie2", ignoreCase = true)) {
                values.forEach { cookieManager.setCookie(url, it) }
            }
        }
    }

    /** Writes the cookies to storage now rather than at the WebView's next sync. */
    fun flush() {
        cookieManager.flush()
    }

    fun clear() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
