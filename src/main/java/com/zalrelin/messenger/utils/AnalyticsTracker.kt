/*
 * Sends app usage events to a lazily created Mixpanel client that all methods share, and turns
 * standby bucket values into readable names. Every track overload ends in trackEventFull, except
 * trackEvent(eventName), which sends the normalized name with no properties. trackEventFull adds
 * the app's request headers under a "headers" key. flush sends queued events at once.
 */
package com.zalrelin.messenger.utils

import android.app.usage.UsageStatsManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import java.util.Locale

object AnalyticsTracker {

    /** The tracker, for Java callers. */
    @JvmField
    val instance = this

    /**
     * Built on first access, so the server URL is set before any event goes out.
     */
    private val client by lazy { createClient() }

    /**
     * Rebuilt on each trackEventFull call from the pairs the Hilt entry point exposes; when two
     * pairs share a key, the later one wins.
     */
    private fun buildHeaders(): JSONObject {
        val application = MessengerApplication.getInstance()
        val entryPoints = EntryPointAccessors.fromApplication(application, AppEntryPoints::class.java)
        val headers = JSONObject()
        entryPoints.headers.forEach {
            headers.put(it.first, it.second)
        }
        return headers
    }

    private fun createClient(): MixpanelAPI {
        val application = MessengerApplication.getInstance()
        // Points the analytics library at the app's own GraphQL endpoint, before any event is
        // sent.
        return MixpanelAPI.getInstance(application, "YOUR_TOKEN", false).also {
            it.setServerURL(ServerUrls.getApiBaseUrl() + "/graphql")
        }
    }

    /**
     * Trims, turns each space into an underscore and lowercases with English rules, so " Chat
     * Opened " becomes "chat_opened" whatever the device language.
     */
    private fun normalizeEventName(eventName: String): String {
        return eventName.trim().replace(" ", "_", true).lowercase(Locale.ENGLISH)
    }

    fun setUserId(id: String) {
        client.identify(id)
    }

    /**
     * Registers the ids as super properties, which Mixpanel adds to every later event; a missing
     * id is sent as an empty string, and values change only when this is called again.
     */
    fun setUserProperties() {
        client.registerSuperProperties(JSONObject(mutableMapOf("accountId" to (Session.getAccount().id ?: "")).also {
            it["organizationId"] = Session.getOrganizationId() ?: ""
            it["entityId"] = Session.getEntityId() ?: ""
        }.toMap()))
    }

    fun flush() {
        client.flush()
    }

    fun trackEvent(eventName: String): Unit {
        client.track(normalizeEventName(eventName))
    }

    /**
     * Any value not listed comes back as its decimal digits, so 7 gives "7".
     */
    fun standbyBucketName(bucket: Int): String {
        return when (bucket) {
            5 -> "STANDBY_BUCKET_EXEMPTED"
            UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "STANDBY_BUCKET_ACTIVE"
            UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "STANDBY_BUCKET_WORKING_SET"
            UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "STANDBY_BUCKET_FREQUENT"
            UsageStatsManager.STANDBY_BUCKET_RARE -> "STANDBY_BUCKET_RARE"
            UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "STANDBY_BUCKET_RESTRICTED"
            50 -> "STANDBY_BUCKET_NEVER"
            else -> return "$bucket"
        }
    }

    fun trackEventDefault(eventName: String): Unit {
        return trackEventFull(eventName, null, false)
    }

    /**
     * A null props counts as empty, and "headers" replaces any prop of that name; shouldFlush true
     * sends the queue right away.
     */
    fun trackEventFull(eventName: String, props: Map<String, String>? = mutableMapOf(), shouldFlush: Boolean = false) {
        val properties = JSONObject((props ?: mutableMapOf()).toMap())
        properties.put("headers", buildHeaders())
        client.track(normalizeEventName(eventName), properties)
        if (shouldFlush) {
            client.flush()
        }
    }

    /**
     * The block fills a fresh map: trackEventWith("Send") { put("kind", "text") } tracks "send"
     * with kind=text plus headers.
     */
    fun trackEventWith(
        eventName: String,
        flush: Boolean = false,
        props: (MutableMap<String, String>.() -> Unit) = {}): Unit {
            val properties = mutableMapOf<String, String>()
            props(properties)
            trackEventFull(eventName, properties, flush)
    }

    /** Tracks the event with the properties the block puts in. */
    fun track(eventName: String, props: MutableMap<String, String>.() -> Unit) =
        trackEventWith(eventName, props = props)

    fun trackEvent(eventName: String, props: (MutableMap<String, String>) -> Unit) =
        trackEventWith(eventName) { props(this) }

    fun trackEvent(eventName: String, props: Map<String, String>) = trackEventFull(eventName, props)

    /** Tracks a plain event under the given name. */
    fun log(eventName: String) = trackEventDefault(eventName)

    /**
     * The name is normalized here and again in trackEventFull; the second pass changes nothing, so
     * "Chat Screen" becomes "chat_screen.viewed".
     */
    fun trackViewed(eventName: String) {
        trackEventDefault("${normalizeEventName(eventName)}.viewed")
    }

}
