/*
 * Describes, as Apollo compiled selections, the fields of an operation that reads one organization
 * by the id variable and the list of available practice offerings. Each private list is the
 * sub-selection of one field and is passed to its parent through selections(), so __root ties the
 * whole tree together. Kotlin initializes object properties in declaration order. Every list must
 * therefore stay above the lists that use it, or the parent would capture null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityProfileComponentsSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityProfileSectionSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PracticeOfferingSelections
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.EntityProfileComponents
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSection
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.PracticeOffering
import com.zalrelin.messenger.domain.apollo.type.SupportLinks

object EditProfleQuerySelections {
  /**
   * __typename is selected beside the fragment so that each section's concrete type can be matched
   * against the fragment's only possible type, EntityProfileSection.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityProfileSection", listOf("EntityProfileSection")).selections(EntityProfileSectionSelections.__root).build()
  )

  private val __structuredComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityProfileComponents", listOf("EntityProfileComponents")).selections(EntityProfileComponentsSelections.__root).build()
  )

  /**
   * sections is a non-null list of non-null items, so it may be empty but neither the list nor an
   * entry may be null. structuredComponents has no notNull() and may be null.
   */
  private val __entityProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("sections", EntityProfileSection.type.notNull().list().notNull()).selections(__sections).build(),
    CompiledField.Builder("structuredComponents", EntityProfileComponents.type).selections(__structuredComponents).build()
  )

  private val __supportLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder("customizeProfileURL", GraphQLString.type.notNull()).build()
  )

  /**
   * These fields are read only when the organization's __typename is ProviderOrganization. For any
   * other type, only __typename and id come back.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("entityProfile", EntityProfile.type.notNull()).selections(__entityProfile).build(),
    CompiledField.Builder("supportLinks", SupportLinks.type.notNull()).selections(__supportLinks).build()
  )

  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __availablePracticeOfferings: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PracticeOffering", listOf("PracticeOffering")).selections(PracticeOfferingSelections.__root).build()
  )

  /**
   * Both root fields set an alias equal to their own name, so the response keys stay unchanged.
   * Only organization takes an argument, and its id comes from the id variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("organization", Organization.type.notNull()).alias("organization").arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__organization).build(),
    CompiledField.Builder("availablePracticeOfferings", PracticeOffering.type.notNull().list().notNull()).alias("availablePracticeOfferings").selections(__availablePracticeOfferings).build()
  )
}
