/*
 * Realm record of a recording's optional title and start time, seeded from constructor arguments.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject

open class CallRecordingMetadata(
    title: String? = null,
    recordingStartedTimestamp: Long? = null
) : RealmObject() {
    var title: String? = title
    var recordingStartedTimestamp: Long? = recordingStartedTimestamp
}
