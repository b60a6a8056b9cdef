/*
 * Holds an entity's profile as immutable data for an Apollo fragment, with optional nested image
 * and location objects and a list of offerings.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Image and location are nullable, but imageMediaID and imageURL are not, so callers must
 * null-check image separately.
 */
data class EntityProfileComponents(
    val aboutUsMarkdown: String,
    val displayName: String,
    val entityID: String,
    val image: Image?,
    val imageMediaID: String,
    val imageURL: String,
    val location: Location?,
    val tags: List<String>,
    val offerings: List<Offering>,
) : Fragment.Data {

    /**
     * City, second address line, state and each coordinate may be null independently.
     */
    data class Location(
        val id: String,
        val name: String,
        val addressCity: String?,
        val addressCountry: String,
        val addressLine1: String,
        val addressLine2: String?,
        val addressState: String?,
        val addressZip: String,
        val latitude: Double?,
        val longitude: Double?,
        val displayValueMarkdown: String,
    )

    /**
     * Pairs the GraphQL __typename with the nested PracticeOffering fragment data.
     */
    data class Offering(
        val __typename: String,
        val practiceOffering: com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering,
    )

    data class Image(
        val height: Int,
        val width: Int,
        val url: String,
    )
}
