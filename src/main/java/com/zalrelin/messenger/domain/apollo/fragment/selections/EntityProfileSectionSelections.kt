/*
 * Selects the two required fields of an EntityProfileSection fragment, a plain title and a
 * Markdown body, both scalars with no nested selections.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markdown

object EntityProfileSectionSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("contentMarkdown", Markdown.type.notNull()).build()
  )
}
