/*
 * Map that starts with one entry, a string "true", recording that permissions were requested.
 */
package com.zalrelin.messenger.videoCall

class PermissionsRequestedMap internal constructor() : HashMap<String, Any>() {
    init {
        put("permissions requested", "true")
    }
}
