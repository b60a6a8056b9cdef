/*
 * Describes the provisionPracticeLink mutation's reply: success, an optional error code and
 * message, and optionally the provisioned practice link, whose fields come from the shared
 * PracticeLink fragment. The nested list is declared before the payload list, and both before
 * __root, because object properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PracticeLinkSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PracticeLink
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkPayload

public object ProvisionPracticeLinkMutationSelections {
  /**
   * __typename accompanies the PracticeLink fragment so the returned object's type can be matched
   * before PracticeLinkSelections.__root applies.
   */
  private val __practiceLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PracticeLink",
      possibleTypes = listOf("PracticeLink")
    ).selections(
      PracticeLinkSelections.__root
    ).build()
  )

  /**
   * practiceLink and both error fields are nullable, and only success is guaranteed. Callers must
   * be ready for a reply with no link.
   */
  private val __provisionPracticeLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = ProvisionPracticeLinkErrorCode.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "practiceLink",
      type = PracticeLink.type
    ).selections(
      __practiceLink
    ).build()
  )

  /**
   * The mutation's single argument input comes straight from the operation variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "provisionPracticeLink",
      type = ProvisionPracticeLinkPayload.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      )
    ).selections(
      __provisionPracticeLink
    ).build()
  )
}
