package com.zalrelin.messenger.audioCall

/**
 * Whether a call group fills the call screen or is shown minimised (as a bar or bubble).
 */
enum class ExpansionState {
    EXPANDED,
    MINIMIZED,
}
