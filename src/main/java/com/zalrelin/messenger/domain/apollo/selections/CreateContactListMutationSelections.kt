/*
 * Describes the fields read back after the createContactList mutation runs with the input
 * variable. The payload reports success, which is non-null, together with a nullable contactList
 * and a nullable errorCode and errorMessage. The contact list's fields come from the ContactList
 * fragment selections, plus its id.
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
import com.zalrelin.messenger.domain.apollo.type.CreateContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateContactListPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object CreateContactListMutationSelections {
  /**
   * id is also selected outside the fragment, so it is present at this level whatever the fragment
   * holds.
   */
  private val __contactList: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ContactList", listOf("ContactList")).selections(ContactListSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
  )

  /**
   * Only success is required. contactList, errorCode and errorMessage may each be null, so code
   * reading the payload has to allow for any of them being absent.
   */
  private val __createContactList: List<CompiledSelection> = listOf(
    CompiledField.Builder("contactList", ContactList.type).selections(__contactList).build(),
    CompiledField.Builder("errorCode", CreateContactListErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createContactList", CreateContactListPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )).selections(__createContactList).build()
  )
}
