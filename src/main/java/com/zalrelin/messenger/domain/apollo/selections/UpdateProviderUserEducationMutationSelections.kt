/*
 * Describes the response shape of the updateProviderUserEducation mutation as nested
 * CompiledSelection lists that the Apollo runtime walks. The root field passes the input variable
 * and selects the payload. The payload's organization field selects a type-guarded fragment, and
 * that fragment's providerUserEducation field selects nine required Boolean flags. Each list is
 * built from lists declared above it, and object properties initialize in textual order, so a
 * child list must stay above the parent that references it or the parent would capture null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.ProviderUserEducation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationPayload

public object UpdateProviderUserEducationMutationSelections {
  /**
   * Leaf level of the tree: every flag is wrapped in notNull(), so a response that omits one of
   * them, or holds null for one, does not fit this shape.
   */
  private val providerUserEducation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showInboxTooltip",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showContactsTooltip",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showConversationDetailsButtonTooltip",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showSpruceLinksInterstitial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showProfileEditingInterstitial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showAboutMeEditingInterstitial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showUpdatedToLightningInterstitial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showOutboundCallRoutingOptionsInterstitial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showMobileSoftphonesCallingPreferencePromptBeforeCall",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * Reached only through the ProviderOrganization fragment below, so providerUserEducation applies
   * just to organizations of that concrete type.
   */
  private val onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "providerUserEducation",
      type = ProviderUserEducation.type.notNull()
    ).selections(providerUserEducation).build(),
  )

  /**
   * __typename is selected so the concrete type can be checked against the fragment's possible
   * types. For a ProviderOrganization all three entries apply; for any other organization type
   * only __typename and id are selected.
   */
  private val organization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(onProviderOrganization).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
  )

  /**
   * organization has no notNull(), so the payload may carry null there, while errorMessage and
   * success are both required.
   */
  private val updateProviderUserEducation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "organization",
      type = Organization.type
    ).selections(organization).build(),
  )

  /**
   * The single public entry point. The argument named input takes its value from the operation
   * variable input at execution time, not from a fixed literal.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateProviderUserEducation",
      type = UpdateProviderUserEducationPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateProviderUserEducation).build(),
  )
}
