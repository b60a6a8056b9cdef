/*
 * A map prefilled at construction with "permissions granted" mapped to the string "true".
 */
package com.zalrelin.messenger.audioCall.incoming

class PermissionMap : HashMap<String, Any>() {
    init {
        put("permissions granted", "true")
    }

}
