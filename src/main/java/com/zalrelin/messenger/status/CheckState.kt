package com.zalrelin.messenger.status

/**
 * The state of a single requirement check (permission, system feature, …).
 */
enum class CheckState {
    /** The requirement is satisfied. */
    OK,

    /** The requirement is not satisfied. */
    NOT_OK
}
