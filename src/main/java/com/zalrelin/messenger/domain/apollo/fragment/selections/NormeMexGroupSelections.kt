/*
 * Describes the fields read for one NormeMexGroup: its top-level flags, title and actor, its
 * messages with their attachments, an optional schedule, and its triggers. Parts that can take
 * several types select __typename next to inline fragments, so each object gets only the fields of
 * its matching concrete type. Several branches delegate to EntitySelections, AttachmentSelections,
 * ScheduleSelections, EndpointSelections and AutoReplyThreadQueryExpressionSelections, so the
 * contents of those objects shape this tree too. Each list is declared after the lists it uses,
 * because Kotlin initializes object properties top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Attachment
import com.zalrelin.messenger.domain.apollo.type.NormeMexChannel
import com.zalrelin.messenger.domain.apollo.type.NormeMexMessage
import com.zalrelin.messenger.domain.apollo.type.NormeMexTrigger
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.Schedule
import com.zalrelin.messenger.domain.apollo.type.ThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryExpression

/**
 * Selection tree for the NormeMexGroup fragment. Nested lists are private and shared only
 * through __root, so a change to one nested list alters what every query using this fragment
 * stores and reads.
 */
object NormeMexGroupSelections {
  /**
   * The Entity fragment applies only when __typename is exactly Entity. id is selected outside the
   * fragment, so the actor's id is read whatever type the actor reports. It sits alongside
   * actorEntityID at the root.
   */
  private val __actor: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
          ).selections(EntitySelections.__root).build(),
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build()
    )

  /**
   * Each attachment's fields come from AttachmentSelections, applied only to objects whose
   * __typename is Attachment; an object of any other type yields just __typename.
   */
  private val __attachments: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Attachment",
            possibleTypes = listOf("Attachment")
          ).selections(AttachmentSelections.__root).build()
    )

  /**
   * summary, summaryMarkup and textMarkup are required, and the two Markup fields are read as
   * leaves with no sub-fields. attachments may be null for a message, but when present it holds no
   * null entries; an empty list is also allowed.
   */
  private val __messages: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "summary",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "summaryMarkup",
            type = CompiledNotNullType(Markup.type)
          ).build(),
      CompiledField.Builder(
            name = "textMarkup",
            type = CompiledNotNullType(Markup.type)
          ).build(),
      CompiledField.Builder(
            name = "attachments",
            type = CompiledListType(CompiledNotNullType(Attachment.type))
          ).selections(__attachments).build()
    )

  /**
   * The root's schedule field is nullable, so this list is applied only when a schedule is
   * present. Its fields come from ScheduleSelections when __typename is Schedule.
   */
  private val __schedule: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Schedule",
            possibleTypes = listOf("Schedule")
          ).selections(ScheduleSelections.__root).build()
    )

  /**
   * Used for the away-message trigger's endpoint. Here id is a required String, not the ID scalar.
   * id, addressableValue, channel, displayValue and isInternal are selected outside the Endpoint
   * fragment, so they are read even when the fragment does not match.
   */
  private val __endpoint: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Endpoint",
            possibleTypes = listOf("Endpoint")
          ).selections(EndpointSelections.__root).build(),
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "addressableValue",
            type = CompiledNotNullType(AddressableValue.type)
          ).build(),
      CompiledField.Builder(
            name = "channel",
            type = CompiledNotNullType(ChannelType.type)
          ).build(),
      CompiledField.Builder(
            name = "displayValue",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "isInternal",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
    )

  /**
   * The fragment lists ten concrete expression types, but AutoReplyThreadQueryExpressionSelections
   * adds fields only for the tags and contact-tags variants. So an expression typed
   * ThreadQueryExpressionOwner yields just __typename. An expression whose type is missing from
   * this list also yields only __typename, so a new expression type must be added here before its
   * fields are read.
   */
  private val __expressions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "ThreadQueryExpression",
            possibleTypes = listOf(
        "ThreadQueryExpressionToken", 
        "ThreadQueryExpressionFlag", 
        "ThreadQueryExpressionThreadType", 
        "ThreadQueryExpressionTags", 
        "ThreadQueryExpressionContactTags", 
        "ThreadQueryExpressionAssignedTo", 
        "ThreadQueryExpressionInternalEndpoints", 
        "ThreadQueryExpressionChannelTypes",
        "ThreadQueryExpressionOwner",
        "ThreadQueryExpressionGroups"
      )
          ).selections(AutoReplyThreadQueryExpressionSelections.__root).build()
    )

  /**
   * expressions is a required list with no null entries, though it may be empty. The filter itself
   * is optional on the away-message trigger, so a null filter means this list is never applied.
   */
  private val __filter: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "expressions",
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ThreadQueryExpression.type)))
          ).selections(__expressions).build()
    )

  /**
   * Only applied when the trigger's __typename is AwayMessageNormeMexTrigger. endpoint,
   * filter and destination are nullable; inboundChannel and tags are always present.
   */
  private val __onAwayMessageNormeMexTrigger: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
            name = "endpoint",
            type = Endpoint.type
          ).selections(__endpoint).build(),
      CompiledField.Builder(
            name = "filter",
            type = ThreadQuery.type
          ).selections(__filter).build(),
      CompiledField.Builder(
            name = "destination",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "inboundChannel",
            type = CompiledNotNullType(NormeMexChannel.type)
          ).build(),
      CompiledField.Builder(
            name = "tags",
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(GraphQLString.type)))
          ).build()
    )

  /**
   * Has the same entries as __endpoint but is a separate list, used by the new-patient trigger's
   * endpoint. Editing one leaves the other trigger's endpoint selection unchanged.
   */
  private val __endpoint1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "Endpoint",
            possibleTypes = listOf("Endpoint")
          ).selections(EndpointSelections.__root).build(),
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "addressableValue",
            type = CompiledNotNullType(AddressableValue.type)
          ).build(),
      CompiledField.Builder(
            name = "channel",
            type = CompiledNotNullType(ChannelType.type)
          ).build(),
      CompiledField.Builder(
            name = "displayValue",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "isInternal",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
    )

  /**
   * Only applied for NewPatientNormeMexTrigger. inviteCodeID is required, while endpoint may
   * be null.
   */
  private val __onNewPatientNormeMexTrigger: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
            name = "inviteCodeID",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "endpoint",
            type = Endpoint.type
          ).selections(__endpoint1).build()
    )

  /**
   * Each trigger reports __typename, and only AwayMessageNormeMexTrigger or
   * NewPatientNormeMexTrigger get further fields. For example, a NewPatientNormeMexTrigger yields
   * inviteCodeID and an optional endpoint, while any other trigger type yields only __typename.
   */
  private val __triggers: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledFragment.Builder(
            typeCondition = "AwayMessageNormeMexTrigger",
            possibleTypes = listOf("AwayMessageNormeMexTrigger")
          ).selections(__onAwayMessageNormeMexTrigger).build(),
      CompiledFragment.Builder(
            typeCondition = "NewPatientNormeMexTrigger",
            possibleTypes = listOf("NewPatientNormeMexTrigger")
          ).selections(__onNewPatientNormeMexTrigger).build()
    )

  /**
   * Top-level fields of the group. allowEdit, enabled, id, title and actorEntityID are required
   * scalars. actor, messages and triggers are required and recurse into their nested lists, while
   * schedule is the only field that may be null. messages and triggers may be empty but never
   * contain null items.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allowEdit",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build(),
        CompiledField.Builder(
            name = "actorEntityID",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
        CompiledField.Builder(
            name = "title",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
        CompiledField.Builder(
            name = "actor",
            type = CompiledNotNullType(Entity.type)
          ).selections(__actor).build(),
        CompiledField.Builder(
            name = "messages",
            type =
              CompiledNotNullType(
                CompiledListType(CompiledNotNullType(NormeMexMessage.type))
              )
          ).selections(__messages).build(),
        CompiledField.Builder(
            name = "schedule",
            type = Schedule.type
          ).selections(__schedule).build(),
        CompiledField.Builder(
            name = "triggers",
            type =
              CompiledNotNullType(
                CompiledListType(CompiledNotNullType(NormeMexTrigger.type))
              )
          ).selections(__triggers).build()
      )
}
