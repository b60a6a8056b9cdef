package com.zalrelin.messenger.api.query.mutationInput

/** The legal form of a business registering its brand for SMS. */
enum class BusinessType {
    COOPERATIVE,
    CORPORATION,
    LIMITED_LIABILITY_COMPANY,
    NON_PROFIT,
    PARTNERSHIP,
    SOLE_PROPRIETORSHIP,
}
