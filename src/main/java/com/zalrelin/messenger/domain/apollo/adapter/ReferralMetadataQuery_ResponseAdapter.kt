/*
 * Reads and writes the referral-metadata query's JSON response. Data handles the top-level
 * "referralMetadata" key and passes its nested object to ReferralMetadata, which decodes eight
 * fields: four Int cent amounts, one Boolean flag and three Strings. Values are gathered in
 * nullable locals while selectName matches keys, so key order in the JSON does not matter, and the
 * object is built only after the loop ends. toJson mirrors this by writing every field in the
 * order of RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ReferralMetadataQuery

object ReferralMetadataQuery_ResponseAdapter {
  public object Data : Adapter<ReferralMetadataQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("referralMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralMetadataQuery.Data {
      var _referralMetadata: ReferralMetadataQuery.ReferralMetadata? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper lets ReferralMetadata read its fields inside the nested JSON object
          // rather than at this level.
          0 -> _referralMetadata = ReferralMetadata.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing "referralMetadata" key leaves the local null, and the !! then throws
      // NullPointerException.
      return ReferralMetadataQuery.Data(
        referralMetadata = _referralMetadata!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralMetadataQuery.Data) {
      writer.name("referralMetadata")
      ReferralMetadata.obj().toJson(writer, customScalarAdapters, value.referralMetadata)
    }
  }

  public object ReferralMetadata : Adapter<ReferralMetadataQuery.ReferralMetadata> {
    /**
     * Positions matter here: "activeProgramReferredCreditCents" is index 0 and "description" is
     * index 7, matching branches 0 to 7 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("activeProgramReferredCreditCents",
        "activeProgramReferringCreditCents", "allowReferrals", "earnedCreditCents",
        "pendingCreditCents", "referralURL", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralMetadataQuery.ReferralMetadata {
      var _activeProgramReferredCreditCents: Int? = null
      var _activeProgramReferringCreditCents: Int? = null
      var _allowReferrals: Boolean? = null
      var _earnedCreditCents: Int? = null
      var _pendingCreditCents: Int? = null
      var _referralURL: String? = null
      var _title: String? = null
      var _description: String? = null
      // If a key occurs twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _activeProgramReferredCreditCents = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeProgramReferringCreditCents = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _allowReferrals = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _earnedCreditCents = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _pendingCreditCents = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _referralURL = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All eight fields are required. Each !! throws NullPointerException when its key was
      // absent, so a response missing even one field, such as title, fails the whole decode.
      return ReferralMetadataQuery.ReferralMetadata(
        activeProgramReferredCreditCents = _activeProgramReferredCreditCents!!,
        activeProgramReferringCreditCents = _activeProgramReferringCreditCents!!,
        allowReferrals = _allowReferrals!!,
        earnedCreditCents = _earnedCreditCents!!,
        pendingCreditCents = _pendingCreditCents!!,
        referralURL = _referralURL!!,
        title = _title!!,
        description = _description!!
      )
    }

    /**
     * Only the name/value pairs are written here. Opening and closing the surrounding object is
     * left to the caller, which Data does through obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralMetadataQuery.ReferralMetadata) {
      writer.name("activeProgramReferredCreditCents")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.activeProgramReferredCreditCents)
      writer.name("activeProgramReferringCreditCents")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.activeProgramReferringCreditCents)
      writer.name("allowReferrals")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowReferrals)
      writer.name("earnedCreditCents")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.earnedCreditCents)
      writer.name("pendingCreditCents")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.pendingCreditCents)
      writer.name("referralURL")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.referralURL)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }
  }
}
