/*
 * Holds an image URL with its integer width and height.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class SizedImage(
    val height: Int,
    val url: String,
    val width: Int,
) : Fragment.Data
