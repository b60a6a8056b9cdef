/*
 * Describes the modifyContactList mutation response as Apollo compiled selections. The payload
 * field takes the input variable and returns status fields plus an optional contactList, whose
 * fields come from the shared ContactList fragment. Nested lists are declared innermost first so
 * that __root can reference them.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactListSelections
import com.zalrelin.messenger.domain.apollo.type.ContactList
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListPayload

public object ModifyContactListMutationSelections {
  /**
   * __typename decides whether the ContactList fragment applies. id is selected outside the
   * fragment, so it is present whatever the fragment itself selects.
   */
  private val __contactList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ContactList", 
      possibleTypes = listOf("ContactList")
    ).selections(ContactListSelections.__root).build(), 
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * contactList is nullable, so a response may hold only the status fields. Of those, success
   * alone is non-null, and errorCode and errorMessage may both be missing.
   */
  private val __modifyContactList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactList", 
      type = ContactList.type
    ).selections(__contactList).build(), 
    CompiledField.Builder(
      name = "errorCode", 
      type = ModifyContactListErrorCode.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success", 
      type = GraphQLBoolean.type.notNull()
    ).build()
  )


  /**
   * Entry selection for the operation. The input variable supplies the whole argument, and the
   * payload itself is non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modifyContactList", 
      type = ModifyContactListPayload.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build())
      ).selections(__modifyContactList).build()
  )
}
