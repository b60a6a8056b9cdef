/*
 * Describes a contact's fields for the Apollo normalized cache, from identity and flags through
 * nested media, routing, schedules, ownership and transcription settings. Several nested objects
 * take their fields from shared fragments selected by __typename, and the owner and member
 * entities add their id beside the fragment. The two transcription settings blocks share one field
 * set under a parent configuration that is itself nullable. Child lists are declared before
 * __root, which nests them, because object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.ContactInfoAITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Media
import com.zalrelin.messenger.domain.apollo.type.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.PhoneTree
import com.zalrelin.messenger.domain.apollo.type.Schedule
import com.zalrelin.messenger.domain.apollo.type.UserMedia

object fragment_contactSelections {
  /**
   * Optional user media of a voicemail, read only through UserMediaSelections.__root when
   * __typename is UserMedia.
   */
  private val __userMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserMedia",
      possibleTypes = listOf("UserMedia")
    ).selections(UserMediaSelections.__root).build()
  )

  /**
   * Here id and url are required, and userMedia may be null. __typename is selected last with no
   * fragment, so it only records the object's type for the cache.
   */
  private val __voicemailMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userMedia",
      type = UserMedia.type
    ).selections(__userMedia).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The id is selected alongside the shared RalriRoList fragment so the cache has an
   * identity for the record even when the fragment does not apply.
   */
  private val __ralriRoList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RalriRoList",
      possibleTypes = listOf("RalriRoList")
    ).selections(RalriRoListSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * A phone tree's fields come entirely from PhoneTreeSelections.__root, applied when __typename
   * is PhoneTree.
   */
  private val __phoneTree: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PhoneTree",
      possibleTypes = listOf("PhoneTree")
    ).selections(PhoneTreeSelections.__root).build()
  )

  /**
   * Each schedule entry is expanded through ScheduleSelections.__root. The root types the list and
   * its entries as non-null, so a contact without schedules yields an empty list.
   */
  private val __schedules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf("Schedule")
    ).selections(ScheduleSelections.__root).build()
  )

  /**
   * The owner uses PlainEntitySelections, while members use EntityDetailSelections, so the same
   * Entity type is read at two levels of detail in one contact. Here id is selected directly
   * beside the fragment.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity")
    ).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each member entity takes the detailed entity fragment plus a direct id; the memberEntities
   * list and its entries are both non-null.
   */
  private val __memberEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity")
    ).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Voicemail transcription settings: the mode is required and customInstructions is the only
   * nullable field. The permission fields use PermissionStatus, and allowModifyTranscriptionModes
   * is a required list of required entries.
   */
  private val __voicemail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transcriptionMode",
      type = AITranscriptionMode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customInstructions",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customInstructionsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyTranscriptionModes",
      type = PermissionStatus.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowTranscriptionModeSummarizeAndTranscribe",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyCustomInstructions",
      type = PermissionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyCustomInstructionsEnabled",
      type = PermissionStatus.type.notNull()
    ).build()
  )

  /**
   * Same seven fields and nullability as __voicemail, kept as a separate list for the
   * callRecording field, so editing one list leaves the other unchanged.
   */
  private val __callRecording: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transcriptionMode",
      type = AITranscriptionMode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customInstructions",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customInstructionsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyTranscriptionModes",
      type = PermissionStatus.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowTranscriptionModeSummarizeAndTranscribe",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyCustomInstructions",
      type = PermissionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowModifyCustomInstructionsEnabled",
      type = PermissionStatus.type.notNull()
    ).build()
  )

  /**
   * Both children are non-null, but the whole block hangs from the nullable
   * aiTranscriptionConfiguration root field. A contact therefore has either both settings blocks
   * or neither, never just one.
   */
  private val __aiTranscriptionConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "voicemail",
      type = AITranscriptionConfiguration.type.notNull()
    ).selections(__voicemail).build(),
    CompiledField.Builder(
      name = "callRecording",
      type = AITranscriptionConfiguration.type.notNull()
    ).selections(__callRecording).build()
  )

  /**
   * Root contact selection. Here label, voicemailMedia, ralriRoList, phoneTree, owner,
   * silenceUnknownCallers and aiTranscriptionConfiguration may be null, and the list fields are
   * non-null but may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ContactType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provisioned",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "allowEditMembers",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowEditOwner",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "voicemailMedia",
      type = Media.type
    ).selections(__voicemailMedia).build(),
    CompiledField.Builder(
      name = "ralriRoList",
      type = RalriRoList.type
    ).selections(__ralriRoList).build(),
    CompiledField.Builder(
      name = "phoneTree",
      type = PhoneTree.type
    ).selections(__phoneTree).build(),
    CompiledField.Builder(
      name = "schedules",
      type = Schedule.type.notNull().list().notNull()
    ).selections(__schedules).build(),
    CompiledField.Builder(
      name = "owner",
      type = Entity.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "memberEntities",
      type = Entity.type.notNull().list().notNull()
    ).selections(__memberEntities).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "entityTags",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "autoAssignConversations",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "silenceUnknownCallers",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "aiTranscriptionConfiguration",
      type = ContactInfoAITranscriptionConfiguration.type
    ).selections(__aiTranscriptionConfiguration).build()
  )
}
