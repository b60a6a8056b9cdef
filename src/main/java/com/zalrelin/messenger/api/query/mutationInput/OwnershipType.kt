package com.zalrelin.messenger.api.query.mutationInput

/** Whether a registering company is privately held or publicly traded (then with a stock ticker). */
enum class OwnershipType {
    PRIVATE,
    PUBLIC,
}
