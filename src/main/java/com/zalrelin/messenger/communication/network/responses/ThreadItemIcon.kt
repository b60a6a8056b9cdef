/*
 * Lists the icons a thread item can show; it has one value, LOCK.
 */
package com.zalrelin.messenger.communication.network.responses

enum class ThreadItemIcon {
    LOCK
}
