/*
 * Turns the JSON response of the set-default-outbound-endpoint mutation into
 * SetDefaultOutboundEndpointMutation model objects, and writes those objects back out. Data reads
 * the one top-level field and passes it to SetDefaultOutboundEndpoint, which hands "organization"
 * to Organization. Organization reads __typename and id, and when the type matches
 * ProviderOrganization it rewinds and reads the same object again through OnProviderOrganization.
 * That adapter parses two endpoint lists through AvailableOutboundEndpoint and
 * DefaultOutboundEndpoint. Each endpoint adapter rewinds once more so the EndpointWithOwner
 * fragment adapter can parse the same object, which is why those adapters are wrapped with
 * obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import com.zalrelin.messenger.domain.apollo.fragment.EndpointWithOwnerImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.SetDefaultOutboundEndpointErrorCode_ResponseAdapter

// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "REDUNDANT_PROJECTION", "RedundantExplicitType", "EXPERIMENTAL_API_USAGE", "UNUSED_VARIABLE", "KotlinRedundantDiagnosticSuppress", "SimplifiableCallChain")
object SetDefaultOutboundEndpointMutation_ResponseAdapter {
  /**
   * Reads the mutation's result payload. organization, errorCode and errorMessage may be null, but
   * success must be present.
   */
  object SetDefaultOutboundEndpoint : Adapter<SetDefaultOutboundEndpointMutation.SetDefaultOutboundEndpoint> {
    /**
     * The position of each name is the index that selectName returns, so it picks the branch of
     * the when below: 0 is organization and 3 is success. Reordering this list without reordering
     * the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization", "errorCode", "errorMessage",
        "success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.SetDefaultOutboundEndpoint {
      var organization: SetDefaultOutboundEndpointMutation.Organization? = null
      var errorCode: SetDefaultOutboundEndpointErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      // Keys can arrive in any order. Any result outside 0..3 ends the loop, so a key read twice
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> organization = Organization.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> errorCode = SetDefaultOutboundEndpointErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success!! throws a NullPointerException if no "success" key was read. The other three
      // fields stay null when their keys are absent.
      return SetDefaultOutboundEndpointMutation.SetDefaultOutboundEndpoint(
        organization = organization,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    /**
     * Writes all four keys in a fixed order. organization and errorCode go through nullable(), so
     * a null value is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.SetDefaultOutboundEndpoint
    ) {
      writer.name("organization")
      Organization.obj(true).nullable().toJson(writer, customScalarAdapters, value.organization)
      writer.name("errorCode")
      SetDefaultOutboundEndpointErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Reads an organization whose extra fields depend on its runtime type, taken from __typename.
   */
  object Organization : Adapter<SetDefaultOutboundEndpointMutation.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: SetDefaultOutboundEndpointMutation.OnProviderOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because the type check below depends on it. If it is missing, this
      // throws an IllegalStateException before id is checked.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The check is true only when __typename names ProviderOrganization. For example,
      // {"__typename":"ProviderOrganization","id":"o1",...} fills onProviderOrganization, while
      // any other typename leaves it null.
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // Re-read the same object as the ProviderOrganization fragment
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // id!! throws if the "id" key never appeared.
      return SetDefaultOutboundEndpointMutation.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment adapter writes its keys straight into this same JSON object, after __typename
      // and id, instead of nesting them under a key of their own.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  /**
   * Holds the ProviderOrganization-only fields and is reached only through the rewind in
   * Organization.
   */
  object OnProviderOrganization :
      Adapter<SetDefaultOutboundEndpointMutation.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("availableOutboundEndpoints",
        "defaultOutboundEndpoints")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.OnProviderOrganization {
      var availableOutboundEndpoints: List<SetDefaultOutboundEndpointMutation.AvailableOutboundEndpoint>? = null
      var defaultOutboundEndpoints: List<SetDefaultOutboundEndpointMutation.DefaultOutboundEndpoint>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availableOutboundEndpoints = AvailableOutboundEndpoint.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> defaultOutboundEndpoints = DefaultOutboundEndpoint.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required. The list adapters are not wrapped in nullable(), so the lists and
      // their elements are non-null.
      return SetDefaultOutboundEndpointMutation.OnProviderOrganization(
        availableOutboundEndpoints = availableOutboundEndpoints!!,
        defaultOutboundEndpoints = defaultOutboundEndpoints!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.OnProviderOrganization
    ) {
      // These keys land inside the organization object that Organization.toJson has already
      // opened.
      writer.name("availableOutboundEndpoints")
      AvailableOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters,
          value.availableOutboundEndpoints)
      writer.name("defaultOutboundEndpoints")
      DefaultOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters,
          value.defaultOutboundEndpoints)
    }
  }

  /**
   * Reads one element of availableOutboundEndpoints. The element carries both its own six fields
   * and a parsed EndpointWithOwner fragment.
   */
  object AvailableOutboundEndpoint :
      Adapter<SetDefaultOutboundEndpointMutation.AvailableOutboundEndpoint> {
    /**
     * The indices 0 to 5 map in order to the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
        "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.AvailableOutboundEndpoint {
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
      // EndpointWithOwner
      val endpointWithOwner = reader.rewind().let {
        // After the rewind, the fragment adapter reads this element again from its first key. The
        // fields above therefore come from one pass and the fragment from a second pass over the
        // same JSON.
        EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.fromJson(reader, customScalarAdapters)
      }
      // All six fields are required. Whichever key is missing first in this argument order throws.
      return SetDefaultOutboundEndpointMutation.AvailableOutboundEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpointWithOwner = endpointWithOwner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.AvailableOutboundEndpoint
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
      // The fragment adds its keys to the same object right after isInternal, so the element stays
      // one flat JSON object.
      EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.toJson(writer, customScalarAdapters, value.endpointWithOwner)
    }
  }

  /**
   * Same shape and parsing steps as AvailableOutboundEndpoint, applied to the
   * defaultOutboundEndpoints list. A change to one usually needs the same change to the other.
   */
  object DefaultOutboundEndpoint :
      Adapter<SetDefaultOutboundEndpointMutation.DefaultOutboundEndpoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
        "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.DefaultOutboundEndpoint {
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
      // EndpointWithOwner
      val endpointWithOwner = reader.rewind().let {
        EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.fromJson(reader, customScalarAdapters)
      }
      return SetDefaultOutboundEndpointMutation.DefaultOutboundEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpointWithOwner = endpointWithOwner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.DefaultOutboundEndpoint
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
   * The entry point for a response's data object.
   */
  object Data : Adapter<SetDefaultOutboundEndpointMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setDefaultOutboundEndpoint")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation.Data {
      var setDefaultOutboundEndpoint: SetDefaultOutboundEndpointMutation.SetDefaultOutboundEndpoint? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is used here because this level never rewinds. The Organization below
          // wraps itself with obj(true) where rewinding is needed.
          0 -> setDefaultOutboundEndpoint = SetDefaultOutboundEndpoint.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The mutation field must be present, so an absent key throws through !!.
      return SetDefaultOutboundEndpointMutation.Data(
        setDefaultOutboundEndpoint = setDefaultOutboundEndpoint!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultOutboundEndpointMutation.Data
    ) {
      writer.name("setDefaultOutboundEndpoint")
      SetDefaultOutboundEndpoint.obj().toJson(writer, customScalarAdapters, value.setDefaultOutboundEndpoint)
    }
  }
}
