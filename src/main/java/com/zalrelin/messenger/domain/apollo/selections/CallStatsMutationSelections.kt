/*
 * Selection tree for the callStats mutation. It passes the input variable and reads back a
 * nullable error code, a nullable error message and the non-null success flag.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.zalrelin.messenger.domain.apollo.type.CallStatsPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CallStatsMutationSelections {
   private val __callStats: List<CompiledSelection> = listOf(
      CompiledField.Builder("errorCode", CallStatsErrorCode.type).build(),
      CompiledField.Builder("errorMessage", GraphQLString.type).build(),
      CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
   )

   /**
    * The payload is CallStatsPayload!. __callStats is declared above because __root embeds it
    * during the object's top-to-bottom initialization.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("callStats",
         CallStatsPayload.type.notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("input", CompiledVariable("input")).build()
      )).selections(__callStats).build()
   )
}
