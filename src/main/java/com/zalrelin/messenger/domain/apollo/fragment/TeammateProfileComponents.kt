/*
 * Holds a teammate's profile fields read from a response, plus an optional image that carries its
 * type name and a sized image.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class TeammateProfileComponents(
  val bioMarkdown: String,
  val displayName: String,
  val entityID: String,
  val firstName: String,
  val lastName: String,
  val shareBioExternally: Boolean,
  val title: String,
  val image: Image?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val sizedImage: SizedImage,
  )
}
