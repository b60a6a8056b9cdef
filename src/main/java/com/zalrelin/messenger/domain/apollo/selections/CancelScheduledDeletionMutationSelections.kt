/*
 * Selection tree for the cancelScheduledDeletion mutation. It sends the input variable and reads
 * back whether it succeeded, plus an optional error code and message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionErrorCode
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CancelScheduledDeletionMutationSelections {
   /**
    * success is non-null. errorCode uses the CancelScheduledDeletionErrorCode enum and, like
    * errorMessage, may be null.
    */
   private val __cancelScheduledDeletion: List<CompiledSelection> = listOf(
      CompiledField.Builder("errorCode", CancelScheduledDeletionErrorCode.type).build(),
      CompiledField.Builder("errorMessage", GraphQLString.type).build(),
      CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
   )

   /**
    * The payload is non-null, so a successful response always holds the object with these three
    * fields.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("cancelScheduledDeletion",
         CancelScheduledDeletionPayload.type.notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("input", CompiledVariable("input")).build()
      )).selections(__cancelScheduledDeletion).build()
   )
}
