/*
 * Lists the two ways a call can be routed, cellular or softphone.
 */
package com.zalrelin.messenger.communication.network.responses

enum class CallRoute {
    CELLULAR,
    SOFTPHONE
}
