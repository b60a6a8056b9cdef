/*
 * Reports whether a possibly-null Room exists and is in the CONNECTED state.
 */
package com.zalrelin.messenger.videoCall

import com.twilio.video.Room

fun Room?.isConnected(): Boolean {
    return this != null && this.state == Room.State.CONNECTED
}
