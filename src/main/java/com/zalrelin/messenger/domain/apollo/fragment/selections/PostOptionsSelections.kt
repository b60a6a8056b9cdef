/*
 * Lists what the PostOptions fragment reads: ten required boolean permission flags, the list of
 * allowed attachment MIME types and the addressable entities. The flags and MIME types are leaf
 * fields; only addressableEntities has a nested selection, delegated to
 * AddressableEntitySelections.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableEntity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PostOptions fragment (on PostOptions), for the normalized cache.
 */
object PostOptionsSelections {
  /**
   * Each addressable entity is read through the AddressableEntity fragment, with __typename
   * selected beside it to match the fragment's type condition.
   */
  private val __addressableEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AddressableEntity", listOf("AddressableEntity")).selections(AddressableEntitySelections.__root).build()
  )

  /**
   * addressableEntities is the only nullable field in this list: the list itself may be null
   * though its items may not, whereas allowedAttachmentMIMETypes requires both the list and every
   * string in it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("allowCarePlanAttachments", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowInternalMessages", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowNonInternalMessages", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowPagingForNonInternalMessages", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowPatientInitiatedVisits", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowPaymentRequestAttachments", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowScheduledMessages", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowVideoAttachments", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowVisitAttachments", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowedAttachmentMIMETypes", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("allowProfileAttachments", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("addressableEntities", AddressableEntity.type.notNull().list())
      .selections(__addressableEntities)
      .build()
  )
}
