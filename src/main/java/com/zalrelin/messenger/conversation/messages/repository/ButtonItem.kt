/*
 * Realm row for one button; every field has a default, giving Realm its no-argument constructor.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject

open class ButtonItem(
    var id: String = "",
    var eventID: String = "",
    var buttonID: String = "",
    var state: String = "",
    var allowPress: Boolean = true,
    var text: String = ""
) : RealmObject()
