/*
 * Records whether a page is resolved, and by whom and when, as a Realm object keyed by page id;
 * the init block copies the constructor arguments over the property defaults.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Page(
    id: String = "",
    resolved: Boolean = false,
    resolvedByEntityId: String = "",
    resolvedByEntityDisplayName: String = "",
    resolvedAt: Long = 0L,
) : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var resolved: Boolean = false
    var resolvedByEntityId: String = ""
    var resolvedByEntityDisplayName: String = ""
    /**
     * Stays 0 when no time is passed, even if resolved is true.
     */
    var resolvedAt: Long = 0L

    init {
        this.id = id
        this.resolved = resolved
        this.resolvedByEntityId = resolvedByEntityId
        this.resolvedByEntityDisplayName = resolvedByEntityDisplayName
        this.resolvedAt = resolvedAt
    }
}
