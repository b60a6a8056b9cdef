/*
 * Converts the response of a mutation that runs associateAttribution and associateInvite together,
 * in both directions. Data reads both top-level objects and requires each one.
 * AssociateAttribution reads an optional error code, an optional message and a required success
 * flag. AssociateInvite reads only __typename itself, then rewinds and lets the AssociateInvite
 * fragment adapter read the whole object. That rewind works only because Data wraps
 * AssociateInvite in obj(true) on both the read and the write path.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInviteImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateAttributionErrorCode_ResponseAdapter

object AssociateAttributionAndInviteMutation_ResponseAdapter {
    object AssociateAttribution : Adapter<AssociateAttributionAndInviteMutation.AssociateAttribution> {
      /**
       * The index of each name is the branch number below: errorCode is 0, errorMessage is 1 and
       * success is 2.
       */
      val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionAndInviteMutation.AssociateAttribution {
            var _errorCode: AssociateAttributionErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            // Fields are matched in whatever order they arrive, and any result other than 0, 1 or
            // 2 ends the loop.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _errorCode = AssociateAttributionErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // A missing success field leaves _success null, so !! throws. The two error fields
            // default to null.
            return AssociateAttributionAndInviteMutation.AssociateAttribution(errorCode = _errorCode, errorMessage = _errorMessage, success = _success!!)
          }
      /**
       * Null error values are still written under their names, so every key always appears.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionAndInviteMutation.AssociateAttribution) {
          writer.name("errorCode")
          AssociateAttributionErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          writer.name("errorMessage")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          writer.name("success")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

  object AssociateInvite : Adapter<AssociateAttributionAndInviteMutation.AssociateInvite> {
      /**
       * __typename is the only field this adapter takes for itself, and the fragment supplies the
       * rest.
       */
      val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionAndInviteMutation.AssociateInvite {
          var _typename: String? = null
          // The loop must consume this object's fields before the rewind, or _typename would never
          // be set.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment adapter reads the same object again from the start
          reader.rewind()
          // The fully qualified fragment type is needed because the nested class here has the same
          // simple name, AssociateInvite.
          val _associateInvite: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite = AssociateInviteImpl_ResponseAdapter.AssociateInvite.fromJson(reader, customScalarAdapters)

          // A missing __typename throws through !!, even if the fragment read succeeded.
          return AssociateAttributionAndInviteMutation.AssociateInvite(__typename = _typename!!, associateInvite = _associateInvite)
        }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionAndInviteMutation.AssociateInvite) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment writes its fields into the current object with no enclosing name, right
          // after __typename.
          AssociateInviteImpl_ResponseAdapter.AssociateInvite.toJson(writer, customScalarAdapters, value.associateInvite)
        }
    }

  object Data : Adapter<AssociateAttributionAndInviteMutation.Data> {
      /**
       * Index 0 goes to the attribution result and index 1 to the invite.
       */
      val RESPONSE_NAMES: List<String> = listOf("associateAttribution", "associateInvite")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionAndInviteMutation.Data {
          var _associateAttribution: AssociateAttributionAndInviteMutation.AssociateAttribution? = null
          var _associateInvite: AssociateAttributionAndInviteMutation.AssociateInvite? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _associateAttribution = AssociateAttribution.obj().fromJson(reader, customScalarAdapters)
              // obj(true) buffers the invite object so that AssociateInvite.fromJson can rewind it
              // for the fragment adapter. A plain obj() here would leave nothing to replay.
              1 -> _associateInvite = AssociateInvite.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Both top-level results are required, and the absence of either one throws through !!.
          return AssociateAttributionAndInviteMutation.Data(associateAttribution = _associateAttribution!!, associateInvite = _associateInvite!!)
        }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionAndInviteMutation.Data) {
          writer.name("associateAttribution")
          AssociateAttribution.obj().toJson(writer, customScalarAdapters, value.associateAttribution)
          writer.name("associateInvite")
          // The write side keeps the same buffered wrapper as the read side, so the invite and its
          // merged fragment fields form a single object.
          AssociateInvite.obj(true).toJson(writer, customScalarAdapters, value.associateInvite)
        }
    }
}
