/*
 * Describes, as Apollo compiled selections, the response shape of one query that fetches button
 * items and pages by lists of ids, plus the organizations of the current account. The private
 * lists for nested levels are referenced by the public __root through selections(). Each list is
 * declared above the list that uses it, because the object's properties are initialised top to
 * bottom. Fragment selections come from ButtonItemSelections and PageSelections, so fields added
 * there reach this query without a change here.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ButtonItemSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PageSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.ButtonItem
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.Page

public object MessageStatesQuerySelections {
  /**
   * __typename is selected beside the ButtonItem fragment, so the fragment's fields apply only
   * when the returned object's type name is ButtonItem.
   */
  private val __buttonItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ButtonItem", 
      possibleTypes = listOf("ButtonItem")
    ).selections(ButtonItemSelections.__root).build()
  )

  /**
   * Same pattern as __buttonItems: the Page fragment applies only when __typename is Page.
   */
  private val __pages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Page", 
      possibleTypes = listOf("Page")
    ).selections(PageSelections.__root).build()
  )

  /**
   * Read only inside the ProviderOrganization type condition, where the boolean is non-null.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allowShowMessageDeletionAndRestoration", 
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Every organization yields __typename and id. For example, a ProviderOrganization gives three
   * fields, while any other organization type gives only the two.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization", 
      possibleTypes = listOf("ProviderOrganization")
    ).selections(__onProviderOrganization).build(), 
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * notNull() comes before list(), so entries of organizations can never be null but the list
   * itself may be.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organizations", 
      type = Organization.type.notNull().list()
    ).selections(__organizations).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account", 
      type = Account.type.notNull()
    ).selections(__account).build()
  )


  /**
   * buttonItems and pages are each a non-null list of non-null items. buttonItems reads
   * buttonItemIDs, organizationID and threadID, and pages reads pageIDs, so all four variables
   * must be bound. The aliases equal the field names, so the response keys are unchanged.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buttonItems", 
      type = ButtonItem.type.notNull().list().notNull()
    ).alias("buttonItems").arguments(listOf(
        CompiledArgument.Builder(
          name = "ids", 
          value = CompiledVariable("buttonItemIDs")
        ).build(),
        CompiledArgument.Builder(
          name = "organizationID", 
          value = CompiledVariable("organizationID")
        ).build(),
        CompiledArgument.Builder(
          name = "threadID", 
          value = CompiledVariable("threadID")
        ).build())
      ).selections(__buttonItems).build(), 
    CompiledField.Builder(
      name = "pages", 
      type = Page.type.notNull().list().notNull()
    ).alias("pages").arguments(listOf(
        CompiledArgument.Builder(
          name = "ids", 
          value = CompiledVariable("pageIDs")
        ).build())
      ).selections(__pages).build(), 
    CompiledField.Builder(
      name = "me", 
      type = Me.type.notNull()
    ).selections(__me).build()
  )
}
