/*
 * Persists a profile attachment in Realm as a title, an icon URL and a tap URL, with no primary
 * key; the init block copies the constructor arguments into the stored properties.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject

open class MessageProfileAttachment(
    attachmentId: String? = null,
    title: String? = null,
    iconUrl: String? = null,
    tapUrl: String? = null,
) : RealmObject() {

    var attachmentId: String? = null
    var title: String? = null
    var iconUrl: String? = null
    var tapUrl: String? = null

    init {
        this.attachmentId = attachmentId
        this.title = title
        this.iconUrl = iconUrl
        this.tapUrl = tapUrl
    }
}
