/*
 * Holds one message as typed GraphQL fragment data for Apollo Kotlin by implementing
 * Fragment.Data. The nested classes mirror the nested objects in the selection. Several wrappers
 * pair a __typename with a shared fragment from the same package, which they refer to by its full
 * package name because the wrapper has the same simple name. The classes hold only data, with the
 * equality, copy and toString that data classes provide.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEventIcon
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageEventType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.ThreadItemIcon

/**
 * Nullable properties are fields the response may leave out or send as null. Non-null ones such as
 * textMarkup, summaryMarkup, source and sequenceNumber must be present to construct an instance.
 */
data class Message(
    val textMarkup: String,
    val buttonItems: List<ButtonItem>,
    val activityEvent: ActivityEvent?,
    val callEvent: CallEvent?,
    val videoCallEvent: VideoCallEvent?,
    val eventTextMarkup: String?,
    val messageDirection: MessageDirection,
    val messageStyle: MessageStyle,
    val icon: ThreadItemIcon?,
    val pages: List<Page>?,
    val source: Source,
    val destinations: List<Destination>?,
    val event: Event?,
    val attachments: List<Attachment>?,
    val summaryMarkup: String,
    val allowShowDelete: Boolean,
    val deleteButtonTitle: String?,
    val sequenceNumber: Int
) : Fragment.Data {
  /**
   * The fully qualified type is required here: an unqualified ButtonItem inside Message would
   * resolve to this nested wrapper itself.
   */
  data class ButtonItem(
      val __typename: String,
      val buttonItem: com.zalrelin.messenger.domain.apollo.fragment.ButtonItem
  )

  /**
   * Source and Destination have identical fields but remain separate types, so the compiler
   * rejects passing one where the other is expected.
   */
  data class Source(
    val channel: ChannelType,
    val id: String,
    val addressableValue: String,
    val displayValue: String,
    val isInternal: Boolean,
    val __typename: String
  )

  data class Destination(
    val channel: ChannelType,
    val id: String,
    val addressableValue: String,
    val displayValue: String,
    val isInternal: Boolean,
    val __typename: String
  )

  data class Event(
    val type: MessageEventType
  )

  data class Attachment(
    val __typename: String,
    val attachment: com.zalrelin.messenger.domain.apollo.fragment.Attachment
  )

  data class Page(
    val __typename: String,
    val page: com.zalrelin.messenger.domain.apollo.fragment.Page
  )

  data class VideoCallEvent(
    val createdTimestamp: Double,
    val inbound: Boolean,
    val answered: Boolean,
    val durationInSeconds: Double?,
    val description: String
  )

  /**
   * durationInSeconds is nullable, so callers must handle a null duration as a separate case from
   * a duration of 0.0.
   */
  data class CallEvent(
    val title: String,
    val subtexts: List<String>?,
    val createdTimestamp: Double,
    val answered: Boolean,
    val description: String,
    val durationInSeconds: Double?,
    val failed: Boolean,
    val inbound: Boolean,
    val spam: Boolean,
    val internalEndpoint: InternalEndpoint?,
    val targetEndpoint: TargetEndpoint,
    val targetEntity: TargetEntity,
    val voicemail: Voicemail?,
    val phoneTreeNodeDescription: String
  )

  /**
   * InternalEndpoint, TargetEndpoint and Endpoint declare the same fields, and each also carries
   * the shared Endpoint fragment in endpoint.
   */
  data class InternalEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
  )

  data class TargetEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
  )

  /**
   * The unqualified Endpoint in endpoints resolves to the nested Message.Endpoint below, not to
   * the package-level fragment, because nested names take precedence inside Message.
   */
  data class TargetEntity(
    val id: String,
    val displayName: String,
    val endpoints: List<Endpoint>,
    val __typename: String
  )

  data class Voicemail(
    val __typename: String,
    val audioAttachment: AudioAttachment
  )

  /**
   * The endpoint property spells out the package so that it refers to the shared fragment rather
   * than to this class.
   */
  data class Endpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
  )

  /**
   * All three fields are non-null, so every ActivityEvent carries an icon, a text and a url.
   */
  data class ActivityEvent(
    val icon: ActivityLinkEventIcon,
    val text: String,
    val url: String
  )
}
