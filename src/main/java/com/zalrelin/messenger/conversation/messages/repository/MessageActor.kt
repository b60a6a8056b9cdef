/*
 * Stores an entity id, a display name and an optional avatar as a Realm object that declares no
 * primary key.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.conversation.Avatar
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor.
 */
open class MessageActor(
    entityId: String = "",
    name: String = "",
    avatar: Avatar? = null,
) : RealmObject() {

    var entityId: String = ""
    var name: String = ""
    var avatar: Avatar? = null

    init {
        this.entityId = entityId
        this.name = name
        this.avatar = avatar
    }
}
