/*
 * Converts the associateAttribution mutation's JSON response to and from its model. Data reads the
 * single associateAttribution object and passes it to AssociateAttribution. AssociateAttribution
 * reads an optional error code, an optional message and a required success flag. Neither adapter
 * rewinds, so both use unbuffered obj().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AssociateAttributionMutation
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateAttributionErrorCode_ResponseAdapter

object AssociateAttributionMutation_ResponseAdapter {
    object AssociateAttribution : Adapter<AssociateAttributionMutation.AssociateAttribution> {
      /**
       * Each name's position is the index that selectName returns and that the when branches below
       * match on.
       */
      val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionMutation.AssociateAttribution {
            var _errorCode: AssociateAttributionErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            // Fields may arrive in any order, and the loop ends on any result other than 0, 1 or
            // 2.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _errorCode = AssociateAttributionErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // If success was never read, !! throws a NullPointerException, while the error code
            // and message may stay null.
            return AssociateAttributionMutation.AssociateAttribution(errorCode = _errorCode, errorMessage = _errorMessage, success = _success!!)
          }
      /**
       * The writer emits all three keys in list order, writing null for absent error values.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionMutation.AssociateAttribution) {
          writer.name("errorCode")
          AssociateAttributionErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          writer.name("errorMessage")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          writer.name("success")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

  object Data : Adapter<AssociateAttributionMutation.Data> {
      val RESPONSE_NAMES: List<String> = listOf("associateAttribution")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionMutation.Data {
          var _associateAttribution: AssociateAttributionMutation.AssociateAttribution? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Only the archiveThreads-style single root exists here, so index 0 is the only
              // value stored.
              0 -> _associateAttribution = AssociateAttribution.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // A response without associateAttribution throws here instead of returning a partial
          // Data.
          return AssociateAttributionMutation.Data(associateAttribution = _associateAttribution!!)
        }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionMutation.Data) {
          writer.name("associateAttribution")
          // The nested object is written under its name, mirroring how fromJson reads it.
          AssociateAttribution.obj().toJson(writer, customScalarAdapters, value.associateAttribution)
        }
    }
}
