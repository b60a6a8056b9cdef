/*
 * A map that starts with one entry, "permissions granted" mapped to the string "true".
 */
package com.zalrelin.messenger.audioCall

class PermissionGrantedMap internal constructor() : HashMap<String, Any>() {
    init {
        put("permissions granted", "true")
    }
}
