/*
 * Describes the createUserMedia mutation's selection tree for the Apollo runtime. The root field
 * takes the input variable and reads the created userMedia object through the UserMediaSelections
 * fragment, then errorMessage and success. No errorCode is selected, and no id beyond what the
 * fragment selects.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.UserMediaSelections
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UserMedia

object CreateUserMediaMutationSelections {
  private val __userMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "UserMedia",
      listOf("UserMedia")
    ).selections(
      UserMediaSelections.__root
    ).build()
  )

  /**
   * Here errorMessage is notNull, unlike the nullable errorMessage of the other create mutations,
   * so every response must carry it, even when success is true. A null would violate the non-null
   * type.
   */
  private val __createUserMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("userMedia", UserMedia.type).selections(__userMedia).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createUserMedia", CreateUserMediaPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createUserMedia).build()
  )
}
