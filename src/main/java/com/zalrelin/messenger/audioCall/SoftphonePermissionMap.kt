/*
 * A map that starts with one entry, "softphone permissions requested" mapped to the string "true".
 */
package com.zalrelin.messenger.audioCall

class SoftphonePermissionMap internal constructor() : HashMap<String, Any?>() {
    init {
        put("softphone permissions requested", "true")
    }
}
