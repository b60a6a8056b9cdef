/*
 * Gives the response shape of a query for one organization's thread tags: the root threadTags
 * field takes organizationID from a same-named variable and selects items, a non-null list of
 * non-null strings.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadTagList

/**
 *
 * This is a generated file: do not modify directly.
 */
public object ThreadTagsQuerySelections {
  /**
   * No __typename or nested selections are needed here, since items holds only plain strings.
   */
  private val __threadTags: List<CompiledSelection> = listOf(
      CompiledField.Builder("items", GraphQLString.type.notNull().list().notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("threadTags", ThreadTagList.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("organizationID",
            CompiledVariable("organizationID")).build()
      ))
      .selections(__threadTags).build()
  )
}
