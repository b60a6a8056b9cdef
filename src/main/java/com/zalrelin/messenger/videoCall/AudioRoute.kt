/*
 * Lists the four routes a call's audio output can take.
 */
package com.zalrelin.messenger.videoCall

enum class AudioRoute {
    BLUETOOTH, HEADSET, SPEAKER,EARPIECE
}
