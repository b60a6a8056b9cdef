package com.zalrelin.messenger.api.query.mutationInput

/**
 * The kind of brand registration the server asks for: STANDARD needs the business identity
 * (name, company number, website, ownership), STARTER only the address.
 */
enum class BrandRegistrationType {
    STANDARD,
    STARTER,
}
