/*
 * Describes the response shape of the updateProvisionedNumberSettings mutation. The root field
 * passes the input variable and selects a payload with an optional error code and message, a
 * required success flag, and an optional contactInfo object. The contactInfo fields come from the
 * shared contact fragment selections. contactInfo is declared before the payload list that uses
 * it, because the object's properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.fragment_contactSelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsPayload

public object UpdateProvisionedNumberSettingsMutationSelections {
  /**
   * __typename is selected alongside the fragment so the ContactInfo type condition can be
   * checked. The fragment's own fields live in fragment_contactSelections.__root, and changes to
   * them belong there, not here.
   */
  private val contactInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactInfo",
      possibleTypes = listOf("ContactInfo")
    ).selections(fragment_contactSelections.__root).build(),
  )

  /**
   * Only success is required; errorCode, errorMessage and contactInfo may each come back null.
   */
  private val updateProvisionedNumberSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = UpdateProvisionedNumberSettingsErrorCode.type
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
      name = "contactInfo",
      type = ContactInfo.type
    ).selections(contactInfo).build(),
  )

  /**
   * The argument named input is bound to the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateProvisionedNumberSettings",
      type = UpdateProvisionedNumberSettingsPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateProvisionedNumberSettings).build(),
  )
}
