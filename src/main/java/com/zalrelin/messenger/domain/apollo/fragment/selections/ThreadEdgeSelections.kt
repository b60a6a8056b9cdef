/*
 * Describes, as a tree of Apollo CompiledSelection values, the fields read for one thread edge:
 * the edge's own display fields plus a nested Thread node with its avatar, post options, overlay,
 * endpoints and assignee. Each private list is the selection set for one object-typed field and is
 * attached to that field with selections(). __root is the only public entry and is what the Apollo
 * runtime walks when storing or reading a response. Lists that spread a named fragment hand off to
 * another *Selections object's __root, so edits there change what is read here. Kotlin initializes
 * these properties top to bottom, so each list must be declared above any list that uses it.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.Overlay
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * Holds only lists that are built once, when the object is first accessed, and are not reassigned
 * afterwards.
 */
public object ThreadEdgeSelections {
  /**
   * __typename is selected beside the Avatar fragment so the runtime can test the concrete type
   * against possibleTypes. With __typename "Avatar" the fields of AvatarSelections.__root are
   * read; with any other name only __typename is read.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Avatar",
      possibleTypes = listOf("Avatar")
    )
    .selections(AvatarSelections.__root)
    .build()
  )

  /**
   * Follows the same pattern as __avatar: the PostOptions fragment pulls in
   * SimplePostOptionsSelections.__root, and __typename decides whether that fragment applies.
   */
  private val __postOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PostOptions",
      possibleTypes = listOf("PostOptions")
    )
    .selections(SimplePostOptionsSelections.__root)
    .build()
  )

  /**
   * Only the message markup is read from the overlay. The overlay field is nullable in __node, so
   * when the server sends null this list is not walked.
   */
  private val __externalMessageBlockingOverlay: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = Markup.type.notNull()
    )
    .build()
  )

  /**
   * Each endpoint is read through the Endpoint fragment and also through flat fields, so the same
   * keys can be selected twice; id is typed as a String here, not GraphQLID. The contents match
   * __displayInternalEndpoint line for line, but the two are separate lists, so editing one leaves
   * the other unchanged.
   */
  private val __availableEndpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Endpoint",
      possibleTypes = listOf("Endpoint")
    )
    .selections(EndpointSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "addressableValue",
      type = AddressableValue.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = ChannelType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Has the same content as __avatar but is a separate value, used for the assignee's
   * avatarObject.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Avatar",
      possibleTypes = listOf("Avatar")
    )
    .selections(AvatarSelections.__root)
    .build()
  )

  /**
   * Reads the assignee's id and avatar. assignedToEntity has a nullable Entity type, so this list
   * is walked only when an assignee is present.
   */
  private val __assignedToEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatarObject",
      type = Avatar.type.notNull()
    )
    .selections(__avatarObject)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Selection set for the Thread node, whose nullability follows the type wrappers. subject,
   * externalMessageBlockingOverlay and assignedToEntity may be null. tags is a non-null list of
   * non-null strings, while availableEndpoints is a nullable list of non-null elements. The
   * overlay field carries includeComposerOverlay = false; the Apollo normalized cache puts field
   * arguments into the stored field key, so a read asking for true will not find this entry. The
   * trailing __typename lets the cache record the node's concrete type.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "lastMessageTimestamp",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "allowArchive",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "unread",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isSecure",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "archived",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "starred",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "readOnly",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "alwaysAllowOutboundCommunication",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "typeIndicator",
      type = ThreadTypeIndicator.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isTeamThread",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Avatar.type.notNull()
    )
    .selections(__avatar)
    .build(),
    CompiledField.Builder(
      name = "postOptions",
      type = PostOptions.type.notNull()
    )
    .selections(__postOptions)
    .build(),
    CompiledField.Builder(
      name = "externalMessageBlockingOverlay",
      type = Overlay.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "includeComposerOverlay",
        value = false
      )
    ))
    .selections(__externalMessageBlockingOverlay)
    .build(),
    CompiledField.Builder(
      name = "availableEndpoints",
      type = Endpoint.type.notNull().list()
    )
    .selections(__availableEndpoints)
    .build(),
    CompiledField.Builder(
      name = "unresolvedPageCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "organizationID",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "assignedToEntity",
      type = Entity.type
    )
    .selections(__assignedToEntity)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Used for the edge-level displayInternalEndpoint. That field is nullable, so this list is
   * walked only when the server returns an endpoint.
   */
  private val __displayInternalEndpoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Endpoint",
      possibleTypes = listOf("Endpoint")
    )
    .selections(EndpointSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "addressableValue",
      type = AddressableValue.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = ChannelType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Top-level edge selection. It holds a non-null Thread node described by __node, and three
   * non-null Markup fields read as leaves with no sub-selection. It also holds a non-null integer
   * displayTimestamp, nullable pageID and focusedMessageID, and the nullable internal endpoint.
   * Because it is declared last, it can reference every private list above it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Thread.type.notNull()
    )
    .selections(__node)
    .build(),
    CompiledField.Builder(
      name = "titleMarkup",
      type = Markup.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subtitleMarkup",
      type = Markup.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bodyMarkup",
      type = Markup.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayTimestamp",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pageID",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "focusedMessageID",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "displayInternalEndpoint",
      type = Endpoint.type
    )
    .selections(__displayInternalEndpoint)
    .build()
  )
}
