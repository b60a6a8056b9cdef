package com.zalrelin.messenger.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalrelin.messenger.ServerUrls

/**
 * The support chat a user reaches from the plan screens. The chat service is outside the app and
 * no library of it is in this build, so a chat opens the web support page in the browser; the
 * config says which page.
 */
class SupportChat private constructor(private val config: Config) {

    data class Config(val url: Uri)

    /** Opens the config's support page; a context that is not an activity starts it in a new task. */
    fun open(context: Context?) {
        val ctx = context ?: return
        val intent = IntentFactory.buildBrowserIntent(config.url)
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    fun start(context: Context?) = open(context)

    fun show(context: Context?) = open(context)

    companion object {
        /** The plans page of the web app, used when the organization names no plans page of its own. */
        @JvmStatic
        fun defaultPlansUrl(): String =
            Uri.parse(ServerUrls.getWebBaseUrl()).buildUpon().appendPath("plans").build().toString()

        /** The web app's support page. */
        @JvmStatic
        fun defaultConfig(): Config = Config(PhoneUtils.supportUrl)

        @JvmStatic
        fun create(config: Config): SupportChat = SupportChat(config)

        @JvmStatic
        fun forConfig(config: Config): SupportChat = SupportChat(config)

        @JvmStatic
        fun from(config: Config): SupportChat = SupportChat(config)

        /** The signed-in user's chat: the web app's support page, where the web session applies. */
        @JvmStatic
        fun session(): Config = defaultConfig()

        @JvmStatic
        fun forSession(config: Config): SupportChat = SupportChat(config)

        /** A chat that opens the given page (a feature gate's help link, for instance). */
        @JvmStatic
        fun forUri(uri: Uri): SupportChat = SupportChat(Config(uri))
    }
}
