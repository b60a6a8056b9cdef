/*
 * Describes a teammate-profile fragment as Apollo compiled selections: non-null text and ID fields
 * plus an optional image. The image sub-selection does not list its own fields. Instead it asks
 * for __typename and spreads SizedImageSelections.__root under an Image type condition, so any
 * edit to that list changes what is read here too.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image
import com.zalrelin.messenger.domain.apollo.type.Markdown

object TeammateProfileComponentsSelections {
  /**
   * __typename is requested with the spread so the runtime can check the returned object against
   * the Image type condition before it applies the spread fields.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(SizedImageSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("bioMarkdown", Markdown.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("entityID", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("lastName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("shareBioExternally", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", Image.type).selections(__image).build()
    )
}
