package com.zalrelin.messenger.api.query.mutationInput

/** The kind of company number a brand registration gives: Canadian BIN, US DUNS or EIN, or other. */
enum class CompanyNumberType {
    CA_BIN,
    US_DUNS,
    US_EIN,
    OTHER,
}
