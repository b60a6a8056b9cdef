/*
 * Realm-persisted activity entry with icon, text and url strings.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject

open class ActivityEvent : RealmObject() {
    var icon: String = ""
    var text: String = ""
    var url: String = ""
}
