/*
 * Describes the compiled selection for a thread, covering several groups of fields: identifiers
 * and a timestamp, display text, read state, a set of allow flags, thread-kind flags, tags, post
 * options and an optional primary entity. Only __root is public. __postOptions and __primaryEntity
 * supply the nested object fields, spreading PostOptionsSelections.__root and
 * EntityDetailSelections.__root. The nested lists are declared first because object properties
 * initialise top to bottom, and __root needs them already built.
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
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * Holds only read-only lists, built once when the object is first accessed.
 */
object ThreadSelections {
  /**
   * Post options: __typename plus the PostOptions fields, through a fragment whose only possible
   * type is PostOptions.
   */
  private val __postOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "PostOptions", 
        possibleTypes = listOf(
          "PostOptions"
        )
    ).selections(PostOptionsSelections.__root)
        .build()
  )

  /**
   * Primary entity: __typename, the entity detail fields through a fragment on Entity, and the
   * entity's non-null id at this level.
   */
  private val __primaryEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Entity", 
        possibleTypes = listOf(
          "Entity"
        )
    ).selections(EntityDetailSelections.__root)
        .build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Fields without notNull() are nullable: subject, emptyStateTextMarkup and primaryEntity, so
   * those may be absent while every other field is required. tags is a non-null list of non-null
   * strings, so it may be empty but never null. emptyStateTextMarkup has no sub-selection, so it
   * is read as a leaf value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "lastMessageTimestamp", 
        type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "title", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "subtitle", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "unread", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "subject", 
        type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
        name = "unreadReference", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowAddMembers", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowDelete", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowInvitePatientToSecureThread", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowLeave", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowRemoveMembers", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "allowUpdateSubject", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "isPatientThread", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "isTeamThread", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "shareableDeeplink", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "emptyStateTextMarkup", 
        type = Markup.type
    ).build(), 
    CompiledField.Builder(
        name = "typeIndicator", 
        type = ThreadTypeIndicator.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "tags", 
        type = GraphQLString.type.notNull().list().notNull()
    ).build(), 
    CompiledField.Builder(
        name = "postOptions", 
        type = PostOptions.type.notNull()
    ).selections(__postOptions)
        .build(), 
    CompiledField.Builder(
        name = "primaryEntity", 
        type = Entity.type
    ).selections(__primaryEntity)
        .build(), 
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build()
  )
}
