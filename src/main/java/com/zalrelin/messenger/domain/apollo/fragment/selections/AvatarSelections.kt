/*
 * Lists the avatar fields read from an avatar object, and reads the nested image object through
 * the image fragment. Only isSecure is required. The image and all four string fields may be null,
 * so a caller must handle an avatar that has only initials, only a URL, or neither.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image

object AvatarSelections {
  /**
   * __typename is read first so that the Image fragment, whose fields come from ImageSelections,
   * applies only when the nested object's type is exactly Image.
   */
  private val __image: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Image",
            possibleTypes = listOf("Image")
          ).selections(ImageSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "image",
          type = Image.type
        ).selections(__image).build(),
      CompiledField.Builder(
          name = "imageURL",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "initials",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "isSecure",
          type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
      CompiledField.Builder(
          name = "lightModeHexColor",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "darkModeHexColor",
          type = GraphQLString.type
        ).build()
    )
}
