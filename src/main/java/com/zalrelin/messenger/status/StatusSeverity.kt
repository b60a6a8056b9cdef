package com.zalrelin.messenger.status

/**
 * Severity with which a status item is shown.
 */
enum class StatusSeverity {
    /**
     * The stronger of the two levels; used for rows that block a feature.
     */
    ERROR,

    WARNING
}
