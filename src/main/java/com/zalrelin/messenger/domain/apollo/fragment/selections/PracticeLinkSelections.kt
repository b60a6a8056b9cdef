/*
 * Lists what the PracticeLink fragment reads: its owner and member entities, its tags and entity
 * tags, link details such as token, url and qrCodeURL, and three boolean flags. Both nested entity
 * fields reuse PlainEntitySelections.__root through a fragment on Entity and add id and
 * __typename. Every field in the root list is required, including the two tag lists and each of
 * their items.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PracticeLink fragment (on PracticeLink), for the normalized cache.
 */
object PracticeLinkSelections {
  /**
   * Holds the same three selections as __memberEntities but as a separate list; editing one does
   * not change the other, so owner and members stay alike only if both are changed together.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __memberEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * memberEntities is a required list of required entities: an empty list is allowed, but a null
   * list or a null entry is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("owner", Entity.type.notNull())
      .selections(__owner)
      .build(),
    CompiledField.Builder("memberEntities", Entity.type.notNull().list().notNull())
      .selections(__memberEntities)
      .build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("tags", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("entityTags", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("token", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("qrCodeURL", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("allowEditMembers", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowEditOwner", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("autoAssignConversations", GraphQLBoolean.type.notNull()).build()
  )
}
