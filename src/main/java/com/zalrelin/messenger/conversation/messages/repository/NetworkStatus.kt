/*
 * The three phases a load can be in, as carried by NetworkState.
 */
package com.zalrelin.messenger.conversation.messages.repository

enum class NetworkStatus {
    RUNNING,
    SUCCESS,
    FAILED
}
