/*
 * Holds the seven fields of a contact-list fragment. Its nested Filter pairs a __typename with an
 * EntityListFilter value.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ContactList(
    val filter: Filter,
    val id: String,
    val name: String,
    val ordinal: Int,
    val ownerEntityID: String,
    val url: String,
    val __typename: String
) : Fragment.Data {

    data class Filter(
        val __typename: String,
        val entityListFilter: EntityListFilter
    )
}
