/*
 * Lists the simple post-options fragment as Apollo compiled selections. They are flat permission
 * flags with no nested objects or fragments, so no __typename is requested. Every field except
 * allowedAttachmentMIMETypes is a non-null Boolean.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object SimplePostOptionsSelections {
  /**
   * allowedAttachmentMIMETypes is wrapped as notNull().list().notNull(). The inner call makes each
   * element a non-null String and the outer call makes the list itself non-null, so neither a
   * missing list nor a null entry is expected.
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
    CompiledField.Builder("allowProfileAttachments", GraphQLBoolean.type.notNull()).build()
    )
}
