/*
 * Holds one address record: id, name, country, first line and zip are required, while city, state,
 * second line and coordinates may be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Address(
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
) : Fragment.Data
