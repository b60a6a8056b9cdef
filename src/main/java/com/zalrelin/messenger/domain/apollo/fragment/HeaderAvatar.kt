/*
 * Holds avatar display data in which every field except isSecure may be null, plus a nested Image
 * that carries its GraphQL type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class HeaderAvatar(
    val image: Image?,
    val imageURL: String?,
    val initials: String?,
    val isSecure: Boolean,
    val lightModeHexColor: String?,
    val darkModeHexColor: String?,
) :
    Fragment.Data {
  data class Image(
      val __typename: String,
      val image: com.zalrelin.messenger.domain.apollo.fragment.Image,
  )
}
