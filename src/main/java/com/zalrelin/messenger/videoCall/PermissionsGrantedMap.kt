/*
 * Map that starts with one entry, a string "true", recording that permissions were granted.
 */
package com.zalrelin.messenger.videoCall

class PermissionsGrantedMap internal constructor() : HashMap<String, Any>() {
    init {
        put("permissions granted", "true")
    }
}
