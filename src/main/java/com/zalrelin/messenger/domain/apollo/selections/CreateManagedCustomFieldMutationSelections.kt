/*
 * Describes the createManagedCustomField mutation's selection tree as Apollo runtime objects. The
 * root field passes the input variable, and its payload selection reads the error code, error
 * message and success flag. It also reads the created field, whose own fields come from the
 * ManagedCustomFieldSelections fragment plus __typename and id. Lists are declared innermost first
 * so that each one exists when the next one embeds it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ManagedCustomFieldSelections
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomField

object CreateManagedCustomFieldMutationSelections {
  /**
   * __typename decides whether the fragment applies, and only "ManagedCustomField" matches. If the
   * fragment also selects id, GraphQL merges the two into one response field.
   */
  private val __managedCustomField: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "ManagedCustomField",
      listOf("ManagedCustomField")
    ).selections(
      ManagedCustomFieldSelections.__root
    ).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __createManagedCustomField: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", CreateManagedCustomFieldErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("managedCustomField", ManagedCustomField.type).selections(__managedCustomField).build()
  )

  /**
   * The argument value is the operation variable named input, looked up at execution, so this name
   * must match the operation's variable declaration.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createManagedCustomField",
        CreateManagedCustomFieldPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createManagedCustomField).build()
  )
}
