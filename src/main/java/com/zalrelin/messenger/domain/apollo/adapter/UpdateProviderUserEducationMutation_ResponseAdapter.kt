/*
 * Turns the JSON response of the provider user-education mutation into its Kotlin model and back,
 * with one nested adapter object per level. Data hands its single root field to
 * UpdateProviderUserEducation, which reads errorMessage, success and a nullable organization.
 * Organization reads __typename and id, then, only when __typename matches ProviderOrganization,
 * rewinds and parses the same object again through OnProviderOrganization, which in turn reads the
 * nine ProviderUserEducation flags. That rewind works only because UpdateProviderUserEducation
 * wraps Organization with obj(true). Each toJson writes fields in the order the matching
 * RESPONSE_NAMES lists them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateProviderUserEducationMutation_ResponseAdapter {
  /**
   * Reads and writes the root object; its one field must be present and non-null, otherwise the !!
   * at the return throws.
   */
  public object Data : Adapter<UpdateProviderUserEducationMutation.Data> {
    /**
     * Indexes into this list are what selectName returns, so the when branches below must keep the
     * same order as these names.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateProviderUserEducation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProviderUserEducationMutation.Data {
      var updateProviderUserEducation: UpdateProviderUserEducationMutation.UpdateProviderUserEducation? = null

      // The loop stops on any selectName result that is not a listed index, which happens once
      // this object has no more fields; fields not in RESPONSE_NAMES never produce an index here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the begin and end of the nested object, so the
          // UpdateProviderUserEducation adapter only reads the fields inside it.
          0 -> updateProviderUserEducation =
              UpdateProviderUserEducation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateProviderUserEducationMutation.Data(
        updateProviderUserEducation = updateProviderUserEducation!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProviderUserEducationMutation.Data
    ) {
      writer.name("updateProviderUserEducation")
      UpdateProviderUserEducation.obj().toJson(writer, customScalarAdapters, value.updateProviderUserEducation)
    }
  }

  /**
   * Reads the field that exists only on ProviderOrganization, from an object whose __typename and
   * id Organization has already read once.
   */
  public object OnProviderOrganization : Adapter<UpdateProviderUserEducationMutation.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf("providerUserEducation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProviderUserEducationMutation.OnProviderOrganization {
      var providerUserEducation: UpdateProviderUserEducationMutation.ProviderUserEducation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> providerUserEducation =
              ProviderUserEducation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // providerUserEducation is required for this type; if the fragment is selected but the field
      // is absent, the !! throws.
      return UpdateProviderUserEducationMutation.OnProviderOrganization(
        providerUserEducation = providerUserEducation!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProviderUserEducationMutation.OnProviderOrganization
    ) {
      // Writes into the object that Organization.toJson has already opened, so the field lands
      // beside __typename and id rather than in a nested object.
      writer.name("providerUserEducation")
      ProviderUserEducation.obj().toJson(writer, customScalarAdapters,
          value.providerUserEducation)
    }
  }

  /**
   * Reads a polymorphic organization. Example:
   * {"__typename":"ProviderOrganization","id":"o1","providerUserEducation":{...}} gives an
   * Organization with onProviderOrganization set, while the same object with __typename "Team"
   * leaves it null and providerUserEducation is never turned into a model.
   */
  public object Organization : Adapter<UpdateProviderUserEducationMutation.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProviderUserEducationMutation.Organization {
      var __typename: String? = null
      var id: String? = null
      // Stays null unless the type check below passes.
      var onProviderOrganization: UpdateProviderUserEducationMutation.OnProviderOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename has to be known before the type test, because evaluate needs it; a missing
      // value throws IllegalStateException with this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // For a ProviderOrganization, the same object is read again for the inline fragment
      when {
        // evaluate compares __typename against the listed type; the variables and adapter context
        // are passed through, but this expression only needs the typename.
        possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null) -> {
          // rewind here takes the buffered reader back to the start of this object so the fragment
          // adapter sees every field again; without it the fragment reader would begin after "id".
          reader.rewind()
          // Called without obj() because the rewound reader is already inside this object.
          onProviderOrganization = OnProviderOrganization.fromJson(reader,
              customScalarAdapters)
        }
      }
      // id!! throws if the field was missing or null; onProviderOrganization may be null.
      return UpdateProviderUserEducationMutation.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProviderUserEducationMutation.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields go straight into this object with no key of their own, matching how
      // fromJson read them from the same object.
      value.onProviderOrganization?.let { OnProviderOrganization.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Nine required boolean flags; each must appear as a non-null value or the matching !! at the
   * return throws, and no default is filled in.
   */
  public object ProviderUserEducation : Adapter<UpdateProviderUserEducationMutation.ProviderUserEducation> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "showInboxTooltip",
      "showContactsTooltip",
      "showConversationDetailsButtonTooltip",
      "showSpruceLinksInterstitial",
      "showProfileEditingInterstitial",
      "showAboutMeEditingInterstitial",
      "showUpdatedToLightningInterstitial",
      "showOutboundCallRoutingOptionsInterstitial",
      "showMobileSoftphonesCallingPreferencePromptBeforeCall"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProviderUserEducationMutation.ProviderUserEducation {
      var showInboxTooltip: Boolean? = null
      var showContactsTooltip: Boolean? = null
      var showConversationDetailsButtonTooltip: Boolean? = null
      var showSpruceLinksInterstitial: Boolean? = null
      var showProfileEditingInterstitial: Boolean? = null
      var showAboutMeEditingInterstitial: Boolean? = null
      var showUpdatedToLightningInterstitial: Boolean? = null
      var showOutboundCallRoutingOptionsInterstitial: Boolean? = null
      var showMobileSoftphonesCallingPreferencePromptBeforeCall: Boolean? = null

      // Each index maps to the flag at the same position in RESPONSE_NAMES; for example, a field
      // named showSpruceLinksInterstitial makes selectName return 3 and is stored in
      // showSpruceLinksInterstitial. A repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> showInboxTooltip = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> showContactsTooltip = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> showConversationDetailsButtonTooltip = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> showSpruceLinksInterstitial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> showProfileEditingInterstitial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> showAboutMeEditingInterstitial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> showUpdatedToLightningInterstitial = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> showOutboundCallRoutingOptionsInterstitial = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> showMobileSoftphonesCallingPreferencePromptBeforeCall = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UpdateProviderUserEducationMutation.ProviderUserEducation(
        showInboxTooltip = showInboxTooltip!!,
        showContactsTooltip = showContactsTooltip!!,
        showConversationDetailsButtonTooltip = showConversationDetailsButtonTooltip!!,
        showSpruceLinksInterstitial = showSpruceLinksInterstitial!!,
        showProfileEditingInterstitial = showProfileEditingInterstitial!!,
        showAboutMeEditingInterstitial = showAboutMeEditingInterstitial!!,
        showUpdatedToLightningInterstitial = showUpdatedToLightningInterstitial!!,
        showOutboundCallRoutingOptionsInterstitial = showOutboundCallRoutingOptionsInterstitial!!,
        showMobileSoftphonesCallingPreferencePromptBeforeCall =
            showMobileSoftphonesCallingPreferencePromptBeforeCall!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProviderUserEducationMutation.ProviderUserEducation
    ) {
      // Writes the flags in RESPONSE_NAMES order; reading does not depend on that order because
      // selectName matches by name.
      writer.name("showInboxTooltip")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showInboxTooltip)
      writer.name("showContactsTooltip")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showContactsTooltip)
      writer.name("showConversationDetailsButtonTooltip")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showConversationDetailsButtonTooltip)
      writer.name("showSpruceLinksInterstitial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showSpruceLinksInterstitial)
      writer.name("showProfileEditingInterstitial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showProfileEditingInterstitial)
      writer.name("showAboutMeEditingInterstitial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showAboutMeEditingInterstitial)
      writer.name("showUpdatedToLightningInterstitial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showUpdatedToLightningInterstitial)
      writer.name("showOutboundCallRoutingOptionsInterstitial")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showOutboundCallRoutingOptionsInterstitial)
      writer.name("showMobileSoftphonesCallingPreferencePromptBeforeCall")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showMobileSoftphonesCallingPreferencePromptBeforeCall)
    }
  }

  /**
   * Reads the mutation's result payload: errorMessage and success are both required here, while
   * organization may be null.
   */
  public object UpdateProviderUserEducation : Adapter<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
    public val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "organization")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProviderUserEducationMutation.UpdateProviderUserEducation {
      var errorMessage: String? = null
      var success: Boolean? = null
      var organization: UpdateProviderUserEducationMutation.Organization? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the organization object so Organization.fromJson can rewind it for
          // the fragment pass; nullable() returns null for a JSON null without calling
          // Organization.
          2 -> organization =
              Organization.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateProviderUserEducationMutation.UpdateProviderUserEducation(
        errorMessage = errorMessage!!,
        success = success!!,
        organization = organization
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProviderUserEducationMutation.UpdateProviderUserEducation
    ) {
      writer.name("errorMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("organization")
      // Uses the same obj(true).nullable() wrapping as reading, writing JSON null when
      // organization is null.
      Organization.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.organization)
    }
  }
}
