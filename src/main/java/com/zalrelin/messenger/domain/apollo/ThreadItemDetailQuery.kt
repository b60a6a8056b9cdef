/*
 * Describes the threadItemDetail GraphQL query, which takes one threadItemID, for the Apollo
 * Kotlin runtime. The runtime sends id(), name() and document() with the request, writes the
 * variable through the variables adapter and reads the reply into Data through adapter(). Data
 * nests sections and items that mirror OPERATION_DOCUMENT's selection set, and rootField() gives
 * the same selections as compiled fields under the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadItemDetailQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadItemDetailQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.domain.apollo.selections.ThreadItemDetailQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

public data class ThreadItemDetailQuery(public val threadItemID: String) :
  com.apollographql.apollo3.api.Query<ThreadItemDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes threadItemID into the variables object; the document declares it ID!, so it cannot be
   * null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    ThreadItemDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ThreadItemDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(ThreadItemDetailQuerySelections.__root).build()

  public data class Data(
    public val threadItemDetail: ThreadItemDetail,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class ThreadItemDetail(
    public val threadItemID: String,
    public val sections: List<Section>,
  )

  public data class Section(
    public val title: String?,
    public val items: List<Item>,
  )

  /**
   * Each inline fragment in the document gets its own nullable field, so callers use __typename or
   * the non-null field to tell item kinds apart.
   */
  public data class Item(
    public val __typename: String,
    public val onEntityDetailItem: OnEntityDetailItem?,
    public val onTextDetailItem: OnTextDetailItem?,
  )

  /**
   * activityTitle aliases title, because the TextDetailItem fragment also selects a title of a
   * different nullability, and same-named fields in one selection must match.
   */
  public data class OnEntityDetailItem(
    public val timestamp: Double,
    public val activityTitle: String?,
    public val learnMoreURL: String?,
    public val entity: Entity,
  )

  public data class Entity(
    public val displayName: String,
    public val avatarObject: AvatarObject,
    public val id: String,
    public val __typename: String,
  )

  public data class AvatarObject(
    public val __typename: String,
    public val avatar: Avatar,
  )

  /**
   * detailItemTimestamp aliases timestamp to avoid the same clash with EntityDetailItem's non-null
   * timestamp.
   */
  public data class OnTextDetailItem(
    public val title: String,
    public val value: String?,
    public val valueSubtext: String?,
    public val actionURL: String?,
    public val detailItemTimestamp: Double?,
  )

  public companion object {
    /**
     * Each "$" is its own piece so Kotlin does not read $threadItemID as a string template; the
     * trailing fragments define the ...Avatar and ...Image spreads.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query threadItemDetail($" + "threadItemID: ID!) { threadItemDetail(threadItemID: $" +
          "threadItemID) { threadItemID sections { title items { __typename ... on EntityDetailItem " +
          "{ timestamp activityTitle: title learnMoreURL entity { displayName avatarObject { " +
          "__typename ...Avatar } id __typename } } ... on TextDetailItem { title value " +
          "valueSubtext actionURL detailItemTimestamp: timestamp } } } } }  fragment Image on " +
          "Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL " +
          "initials isSecure lightModeHexColor darkModeHexColor }"

    public const val OPERATION_ID: String =
        "e69e0eaf68525a73177ab4523369cae5d69f561519621007674a21e683463f01"

    public const val OPERATION_NAME: String = "threadItemDetail"
  }
}
