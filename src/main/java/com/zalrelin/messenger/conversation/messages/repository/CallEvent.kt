/*
 * Realm record of one call, holding its outcome flags, duration, endpoints, an optional voicemail
 * attachment and display text.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.communication.network.responses.Endpoint
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Calendar

open class CallEvent : RealmObject() {

    var title: String = ""

    var subtexts: RealmList<String>? = null

    var targetEntityName: String? = null

    var targetEntityEndpoints: RealmList<Endpoint>? = null

    /**
     * A Float, so fractional seconds are kept.
     */
    var durationInSeconds: Float = 0f

    var answered: Boolean = false

    var failed: Boolean = false

    var voicemail: MessageAudioAttachment? = null

    var phoneTreeNodeDescription: String = ""

    var internalEndpoint: Endpoint? = null

    var targetEndpoint: Endpoint? = null

    /**
     * Read from the device clock, in epoch milliseconds, when each instance is constructed, unless
     * later overwritten.
     */
    var createdTimestamp: Long = Calendar.getInstance().timeInMillis

    var spam: Boolean = false

    var description: String = ""

    var inbound: Boolean = false
}
