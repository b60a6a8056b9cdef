/*
 * Describes the query that reads the current user's AI transcription settings for each of their
 * provider organizations. Data flows down this path: me, aliased as aiTranscriptionSettings; then
 * account; then, only for a ProviderAccount, organizations; then, for each ProviderOrganization,
 * its transcription level and configuration. Each private list is the selection set for one level
 * of that path. Each list is declared before the list that references it, so it is ready when that
 * list is built. The configuration's own fields come from
 * OrgAiTranscriptionConfigurationSelections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.OrgAiTranscriptionConfigurationSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganizationAITranscriptionConfiguration

object AiTranscriptionSettingsQuerySelections {
  /**
   * __typename is selected beside the fragment so the runtime can confirm the configuration
   * object's type before applying OrgAiTranscriptionConfigurationSelections.
   */
  private val __aiTranscriptionConfiguration: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProviderOrganizationAITranscriptionConfiguration",
          possibleTypes = listOf(
              "ProviderOrganizationAITranscriptionConfiguration"
          )
      ).selections(
          selections = OrgAiTranscriptionConfigurationSelections.__root
      ).build()
  )

  /**
   * Both fields are non-null. Every organization matched by the ProviderOrganization fragment must
   * therefore supply a transcription level and a configuration object.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "advancedAITranscriptionLevel",
          type = AdvancedAITranscriptionLevel.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "aiTranscriptionConfiguration",
          type = ProviderOrganizationAITranscriptionConfiguration.type.notNull()
      ).selections(
          selections = __aiTranscriptionConfiguration
      ).build()
  )

  /**
   * id and __typename sit outside the fragment, so every organization entry carries them whatever
   * its type, while the transcription fields appear only on a "ProviderOrganization" match.
   */
  private val __organizations: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProviderOrganization",
          possibleTypes = listOf(
              "ProviderOrganization"
          )
      ).selections(
          selections = __onProviderOrganization
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * The type notNull().list() makes organizations a nullable list of non-null entries: the list
   * itself may be null, but no entry in it may be.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "organizations",
          type = ProviderOrganization.type.notNull().list()
      ).selections(
          selections = __organizations
      ).build()
  )

  /**
   * organizations is read only when the account's __typename is "ProviderAccount". Any other
   * account type yields just __typename and no organization data.
   */
  private val __account: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProviderAccount",
          possibleTypes = listOf(
              "ProviderAccount"
          )
      ).selections(
          selections = __onProviderAccount
      ).build()
  )

  /**
   * account is non-null, so a response whose me object lacks an account fails to parse instead of
   * yielding null.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "account",
          type = Account.type.notNull()
      ).selections(
          selections = __account
      ).build()
  )

  /**
   * Because of the alias, the response key is "aiTranscriptionSettings" rather than "me". Apollo's
   * normalized cache still stores the data under the field name "me".
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "me",
          type = Me.type.notNull()
      ).alias("aiTranscriptionSettings")
      .selections(
          selections = __me
      ).build()
  )
}
