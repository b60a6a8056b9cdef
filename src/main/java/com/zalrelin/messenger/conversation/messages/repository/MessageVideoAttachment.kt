/*
 * Persists video attachment details in Realm keyed by attachment id, and exposes that id through
 * Identifiable; the init block copies the constructor arguments into the stored properties.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageVideoAttachment(
    attachmentId: String? = null,
    title: String? = null,
    url: String? = null,
    thumbnail: String? = null,
    mimeType: String? = null,
) : RealmObject(), Identifiable {

    @PrimaryKey
    var attachmentId: String? = null
    var title: String? = null
    var url: String? = null
    var thumbnail: String? = null
    var mimeType: String? = null

    init {
        this.attachmentId = attachmentId
        this.title = title
        this.url = url
        this.thumbnail = thumbnail
        this.mimeType = mimeType
    }

    override fun id(): String? = attachmentId

    /**
     * Returns thumbnail when it is non-null, otherwise url, which may also be null.
     */
    open fun image(): String? = thumbnail ?: url
}
