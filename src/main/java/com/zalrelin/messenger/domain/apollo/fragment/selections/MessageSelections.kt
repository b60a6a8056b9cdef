/*
 * Builds the compiled selection tree for the message fragment. `__root` lists each top-level field
 * with its GraphQL type and nullability, and each field that returns an object points through
 * `.selections()` to one of the private lists here for its own sub-fields. Where a named fragment
 * is spread, the list selects `__typename` plus a `CompiledFragment` that reuses another generated
 * `...Selections.__root`. Apollo's runtime walks this tree, for instance when it normalizes a
 * response into its cache. All lists are built once, in declaration order, when the object is
 * first accessed.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEvent
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEventIcon
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Attachment
import com.zalrelin.messenger.domain.apollo.type.AudioAttachment
import com.zalrelin.messenger.domain.apollo.type.ButtonItem
import com.zalrelin.messenger.domain.apollo.type.CallMessageEvent
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageEvent
import com.zalrelin.messenger.domain.apollo.type.MessageEventType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.Page
import com.zalrelin.messenger.domain.apollo.type.ThreadItemIcon
import com.zalrelin.messenger.domain.apollo.type.Timestamp
import com.zalrelin.messenger.domain.apollo.type.VideoCallMessageEvent

/**
 * Kotlin initializes these properties top to bottom on first access, so each private list must
 * stay above the list that passes it to `.selections()`. If one were moved below its user, it
 * would still be null when `__root` or `__callEvent` is built.
 */
object MessageSelections {
    /**
     * Item selections for `buttonItems`. The `CompiledFragment` applies
     * `ButtonItemSelections.__root` only to objects whose `__typename` is in its possible-types
     * list, which here holds just `ButtonItem`. That is why `__typename` is selected alongside it.
     */
    private val __buttonItems: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("ButtonItem", listOf("ButtonItem"))
                .selections(ButtonItemSelections.__root)
                .build(),
        )

    /**
     * Sub-fields of the nullable `activityEvent`. All three are non-null leaf values with no
     * selections of their own, so `icon` of type `ActivityLinkEventIcon` is read as a plain value
     * rather than an object.
     */
    private val __activityEvent: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("icon", ActivityLinkEventIcon.type.notNull())
                .build(),
            CompiledField
                .Builder("text", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("url", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Sub-fields of the nullable `callEvent.internalEndpoint`. The `Endpoint` spread and these
     * direct fields are both selected on the same object. The content matches `__targetEndpoint`
     * and `__endpoints`, but each is a separate list, so editing one leaves the other two
     * unchanged.
     */
    private val __internalEndpoint: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("Endpoint", listOf("Endpoint"))
                .selections(EndpointSelections.__root)
                .build(),
            CompiledField
                .Builder("id", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("addressableValue", AddressableValue.type.notNull())
                .build(),
            CompiledField
                .Builder("channel", ChannelType.type.notNull())
                .build(),
            CompiledField
                .Builder("displayValue", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("isInternal", GraphQLBoolean.type.notNull())
                .build(),
        )

    /**
     * Sub-fields of `callEvent.targetEndpoint`. The content is the same as `__internalEndpoint`,
     * but here the parent field is non-null while `internalEndpoint` may be null.
     */
    private val __targetEndpoint: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("Endpoint", listOf("Endpoint"))
                .selections(EndpointSelections.__root)
                .build(),
            CompiledField
                .Builder("id", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("addressableValue", AddressableValue.type.notNull())
                .build(),
            CompiledField
                .Builder("channel", ChannelType.type.notNull())
                .build(),
            CompiledField
                .Builder("displayValue", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("isInternal", GraphQLBoolean.type.notNull())
                .build(),
        )

    /**
     * Per-item selections for `targetEntity.endpoints`. This list is declared before
     * `__targetEntity` because that list reads it while it is being initialized.
     */
    private val __endpoints: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("Endpoint", listOf("Endpoint"))
                .selections(EndpointSelections.__root)
                .build(),
            CompiledField
                .Builder("id", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("addressableValue", AddressableValue.type.notNull())
                .build(),
            CompiledField
                .Builder("channel", ChannelType.type.notNull())
                .build(),
            CompiledField
                .Builder("displayValue", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("isInternal", GraphQLBoolean.type.notNull())
                .build(),
        )

    /**
     * Sub-fields of `callEvent.targetEntity`. Here `id` is a `GraphQLID`, while endpoint ids in
     * these lists are `GraphQLString`. `endpoints` is a non-null list of non-null items, so an
     * empty list is valid but neither the list nor any entry may be null.
     */
    private val __targetEntity: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("id", GraphQLID.type.notNull())
                .build(),
            CompiledField
                .Builder("displayName", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("endpoints", Endpoint.type.notNull().list().notNull())
                .selections(__endpoints)
                .build(),
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Selections for the nullable `callEvent.voicemail`. A call without a voicemail carries null
     * here. A present one gets the `AudioAttachmentSelections.__root` fields when its `__typename`
     * is `AudioAttachment`.
     */
    private val __voicemail: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("AudioAttachment", listOf("AudioAttachment"))
                .selections(AudioAttachmentSelections.__root)
                .build(),
        )

    /**
     * Sub-fields of `callEvent`. Four of them are nullable: `subtexts` (the list may be null but
     * its strings may not), `durationInSeconds`, `internalEndpoint` and `voicemail`. The rest are
     * non-null. The four object fields take their sub-fields from the lists declared above.
     */
    private val __callEvent: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("title", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("subtexts", GraphQLString.type.notNull().list())
                .build(),
            CompiledField
                .Builder("createdTimestamp", Timestamp.type.notNull())
                .build(),
            CompiledField
                .Builder("answered", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("description", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("durationInSeconds", GraphQLFloat.type)
                .build(),
            CompiledField
                .Builder("failed", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("inbound", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("spam", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("internalEndpoint", Endpoint.type)
                .selections(__internalEndpoint)
                .build(),
            CompiledField
                .Builder("targetEndpoint", Endpoint.type.notNull())
                .selections(__targetEndpoint)
                .build(),
            CompiledField
                .Builder("targetEntity", Entity.type.notNull())
                .selections(__targetEntity)
                .build(),
            CompiledField
                .Builder("voicemail", AudioAttachment.type)
                .selections(__voicemail)
                .build(),
            CompiledField
                .Builder("phoneTreeNodeDescription", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Sub-fields of `videoCallEvent`. This is a subset of the `callEvent` fields, with no
     * endpoints, entity or voicemail. `durationInSeconds` is the only nullable field, as in
     * `__callEvent`.
     */
    private val __videoCallEvent: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("createdTimestamp", Timestamp.type.notNull())
                .build(),
            CompiledField
                .Builder("inbound", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("answered", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("durationInSeconds", GraphQLFloat.type)
                .build(),
            CompiledField
                .Builder("description", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Item selections for `pages`. `PageSelections.__root` applies when an item's `__typename` is
     * `Page`.
     */
    private val __pages: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("Page", listOf("Page"))
                .selections(PageSelections.__root)
                .build(),
        )

    /**
     * Sub-fields of the non-null `source`. It selects the same six fields as `__destinations` but
     * has no `Endpoint` spread, unlike the three endpoint lists above. Fields added to
     * `EndpointSelections` therefore do not reach `source` or `destinations`.
     */
    private val __source: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("channel", ChannelType.type.notNull())
                .build(),
            CompiledField
                .Builder("id", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("addressableValue", AddressableValue.type.notNull())
                .build(),
            CompiledField
                .Builder("displayValue", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("isInternal", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Applied to each item of `destinations`. That field is a nullable list of non-null `Endpoint`
     * items, so a message may carry null, an empty list or several endpoints.
     */
    private val __destinations: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("channel", ChannelType.type.notNull())
                .build(),
            CompiledField
                .Builder("id", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("addressableValue", AddressableValue.type.notNull())
                .build(),
            CompiledField
                .Builder("displayValue", GraphQLString.type.notNull())
                .build(),
            CompiledField
                .Builder("isInternal", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
        )

    /**
     * Only the event `type` is selected. A non-null `event` object therefore yields just that one
     * leaf value.
     */
    private val __event: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("type", MessageEventType.type.notNull())
                .build(),
        )

    /**
     * Item selections for `attachments`. `AttachmentSelections.__root` applies when an item's
     * `__typename` is `Attachment`.
     */
    private val __attachments: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("Attachment", listOf("Attachment"))
                .selections(AttachmentSelections.__root)
                .build(),
        )

    /**
     * Top-level fields of the fragment, and the only public list here. Nullability follows the
     * wrapping. `X.type.notNull().list().notNull()` is a non-null list of non-null items
     * (`buttonItems`). `X.type.notNull().list()` leaves the list itself nullable (`pages`,
     * `destinations`, `attachments`). The nine fields with `.selections()` are objects. The
     * others, such as `textMarkup` or `sequenceNumber`, are leaf values.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("textMarkup", Markup.type.notNull())
                .build(),
            CompiledField
                .Builder("buttonItems", ButtonItem.type.notNull().list().notNull())
                .selections(__buttonItems)
                .build(),
            CompiledField
                .Builder("activityEvent", ActivityLinkEvent.type)
                .selections(__activityEvent)
                .build(),
            CompiledField
                .Builder("callEvent", CallMessageEvent.type)
                .selections(__callEvent)
                .build(),
            CompiledField
                .Builder("videoCallEvent", VideoCallMessageEvent.type)
                .selections(__videoCallEvent)
                .build(),
            CompiledField
                .Builder("eventTextMarkup", Markup.type)
                .build(),
            CompiledField
                .Builder("messageDirection", MessageDirection.type.notNull())
                .build(),
            CompiledField
                .Builder("messageStyle", MessageStyle.type.notNull())
                .build(),
            CompiledField
                .Builder("icon", ThreadItemIcon.type)
                .build(),
            CompiledField
                .Builder("pages", Page.type.notNull().list())
                .selections(__pages)
                .build(),
            CompiledField
                .Builder("source", Endpoint.type.notNull())
                .selections(__source)
                .build(),
            CompiledField
                .Builder("destinations", Endpoint.type.notNull().list())
                .selections(__destinations)
                .build(),
            CompiledField
                .Builder("event", MessageEvent.type)
                .selections(__event)
                .build(),
            CompiledField
                .Builder("attachments", Attachment.type.notNull().list())
                .selections(__attachments)
                .build(),
            CompiledField
                .Builder("summaryMarkup", Markup.type.notNull())
                .build(),
            CompiledField
                .Builder("allowShowDelete", GraphQLBoolean.type.notNull())
                .build(),
            CompiledField
                .Builder("deleteButtonTitle", GraphQLString.type)
                .build(),
            CompiledField
                .Builder("sequenceNumber", GraphQLInt.type.notNull())
                .build(),
        )
}
