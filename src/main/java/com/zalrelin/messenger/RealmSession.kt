/*
 * Realm-stored object holding one JSON string, empty by default.
 */
package com.zalrelin.messenger

import io.realm.RealmObject

open class RealmSession(json: String = "") : RealmObject() {
    var json: String = json
}
