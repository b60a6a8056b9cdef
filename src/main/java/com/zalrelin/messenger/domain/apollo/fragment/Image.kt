package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The Image fragment: only the image's url.
 */
data class Image(
  val url: String,
) : Fragment.Data
