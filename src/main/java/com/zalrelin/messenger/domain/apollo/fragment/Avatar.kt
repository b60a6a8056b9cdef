/*
 * Avatar fragment data: an optional nested image wrapper with its __typename, an image URL,
 * initials, a security flag and optional light and dark hex colors.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Avatar(
    val image: Image?,
    val imageURL: String?,
    val initials: String?,
    val isSecure: Boolean,
    val lightModeHexColor: String?,
    val darkModeHexColor: String?
) : Fragment.Data {
    data class Image(
        val __typename: String,
        val image: com.zalrelin.messenger.domain.apollo.fragment.Image
    )
}
