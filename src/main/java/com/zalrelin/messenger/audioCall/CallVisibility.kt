package com.zalrelin.messenger.audioCall

/**
 * Whether a call group is shown: HIDDEN groups stay off screen, and TERMINATED_VISIBLE keeps a
 * finished group on screen while its end is shown.
 */
enum class CallVisibility {
    VISIBLE,
    HIDDEN,
    TERMINATED_VISIBLE,
}
