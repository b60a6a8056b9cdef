/*
 * Converts the OrganizationEndpoints GraphQL fragment between JSON and Kotlin objects using
 * Apollo's JsonReader and JsonWriter. The top-level adapter reads an organization's scalar fields
 * and its list of available endpoints. It then checks __typename, and when that type is
 * ProviderOrganization it rewinds and reads the same object again through OnProviderOrganization
 * to get the default endpoints. Each endpoint adapter reads its own six fields, then rewinds and
 * passes the same object to the EndpointWithOwner fragment adapter. Writing mirrors this: named
 * fields come first, then nested fragment fields go into the same open object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object OrganizationEndpointsImpl_ResponseAdapter {
  object AvailableOutboundEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.AvailableOutboundEndpoint> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson use those same
     * indexes, so "channel" at index 3 goes to ChannelType_ResponseAdapter; reordering the list
     * without the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    /**
     * Reads fields in whatever order the JSON gives them, keeping each in a nullable local, and
     * leaves the loop once selectName yields an index with no branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.AvailableOutboundEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)

          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)

          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The fragment's fields are read from the same object, so start over
      reader.rewind()
      val endpointWithOwner = EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.fromJson(reader, customScalarAdapters)
      // A field absent from the object leaves its local null, so the matching !! throws and the
      // whole list read fails.
      return com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.AvailableOutboundEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpointWithOwner = endpointWithOwner
      )
    }

    /**
     * Writes only names and values; the object's braces come from the obj wrapper that callers put
     * around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.AvailableOutboundEndpoint
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      // The fragment's fields are written into the same object after the six named ones, matching
      // how fromJson reads them from one object.
      EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.toJson(writer, customScalarAdapters, value.endpointWithOwner)
    }
  }

  /**
   * Same field set and two-pass read as AvailableOutboundEndpoint; only the resulting type
   * differs, and it is used for the defaultOutboundEndpoints list.
   */
  object DefaultOutboundEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.DefaultOutboundEndpoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.DefaultOutboundEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)

          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)

          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The fragment's fields are read from the same object, so start over
      reader.rewind()
      val endpointWithOwner = EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.DefaultOutboundEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpointWithOwner = endpointWithOwner
      )
    }

    /**
     * Field order here matches RESPONSE_NAMES, but readers match fields by name, so order is not
     * required for a round trip.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.DefaultOutboundEndpoint
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.toJson(writer, customScalarAdapters, value.endpointWithOwner)
    }
  }

  /**
   * Holds the fields that exist only on ProviderOrganization; it is run on an object the parent
   * adapter has already read once.
   */
  object OnProviderOrganization : Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("defaultOutboundEndpoints")

    /**
     * Reads the rewound parent object, so the parent's other fields reach the else branch or are
     * skipped by selectName and are not stored here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.OnProviderOrganization {
      var defaultOutboundEndpoints: List<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.DefaultOutboundEndpoint>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every list element so DefaultOutboundEndpoint.fromJson can rewind
          // inside it; list() reads a JSON array of those.
          0 -> defaultOutboundEndpoints = DefaultOutboundEndpoint.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // If the key is missing, the !! throws, so a ProviderOrganization object without
      // defaultOutboundEndpoints cannot be read.
      return com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.OnProviderOrganization(
        defaultOutboundEndpoints = defaultOutboundEndpoints!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.OnProviderOrganization
    ) {
      writer.name("defaultOutboundEndpoints")
      DefaultOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters, value.defaultOutboundEndpoints)
    }
  }

  /**
   * Entry adapter for the fragment; the endpoint lists and the inline fragment are read through
   * the other adapters in this object.
   */
  object OrganizationEndpoints : Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "availableOutboundEndpoints", "allowAppRatingPrompt", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints {
      var __typename: String? = null
      var availableOutboundEndpoints: List<com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.AvailableOutboundEndpoint>? = null
      var allowAppRatingPrompt: Boolean? = null
      var id: String? = null
      var onProviderOrganization: com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints.OnProviderOrganization? = null
      // The first pass reads only the four shared fields; fields that belong to the inline
      // fragment are not stored here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> availableOutboundEndpoints = AvailableOutboundEndpoint.obj(true).list().fromJson(reader, customScalarAdapters)

          2 -> allowAppRatingPrompt = BooleanAdapter.fromJson(reader, customScalarAdapters)

          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // __typename is checked first with its own message because the type test below needs it
      // before any !! runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Decides whether the inline fragment applies; for example, __typename
      // "ProviderOrganization" evaluates true and starts a second pass, while any other type name
      // leaves onProviderOrganization null.
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has already consumed the object, so it must be rewound before
        // OnProviderOrganization can read defaultOutboundEndpoints from it.
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no !! because the null check above has already smart-cast it.
      return com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints(
        __typename = __typename,
        availableOutboundEndpoints = availableOutboundEndpoints!!,
        allowAppRatingPrompt = allowAppRatingPrompt!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    /**
     * Writes the shared fields, then appends the inline fragment's fields to the same object when
     * they exist.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("availableOutboundEndpoints")
      AvailableOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters, value.availableOutboundEndpoints)
      writer.name("allowAppRatingPrompt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAppRatingPrompt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // A null onProviderOrganization writes nothing, so for non-provider organizations the output
      // has no defaultOutboundEndpoints key, which matches what fromJson expects on reading it
      // back.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }
}
