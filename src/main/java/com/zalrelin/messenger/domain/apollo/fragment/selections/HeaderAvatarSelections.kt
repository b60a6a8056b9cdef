/*
 * Selects a header avatar: an optional image fetched at a size chosen by the caller, plus an image
 * URL, initials, a required isSecure flag and nullable light and dark mode colour strings.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image

object HeaderAvatarSelections {
  /**
   * __typename plus the Image fragment, whose only field is url.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageSelections.__root).build()
  )

  /**
   * The image arguments are bound to the variables cropHeaderImage, heightHeaderImage and
   * widthHeaderImage, so an operation using this fragment must declare them. Apollo's cache keys a
   * field by its argument values, so one avatar requested at two sizes is stored as two entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("image", Image.type).arguments(listOf(
        CompiledArgument.Builder("crop", CompiledVariable("cropHeaderImage")).build(),
        CompiledArgument.Builder("height", CompiledVariable("heightHeaderImage")).build(),
        CompiledArgument.Builder("width", CompiledVariable("widthHeaderImage")).build()
      )).selections(image).build(),
    CompiledField.Builder("imageURL", GraphQLString.type).build(),
    CompiledField.Builder("initials", GraphQLString.type).build(),
    CompiledField.Builder("isSecure", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("lightModeHexColor", GraphQLString.type).build(),
    CompiledField.Builder("darkModeHexColor", GraphQLString.type).build()
  )
}
