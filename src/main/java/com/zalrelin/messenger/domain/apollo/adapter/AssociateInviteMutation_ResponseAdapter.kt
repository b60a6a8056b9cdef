/*
 * Turns the associateInvite mutation's JSON response into AssociateInviteMutation.Data and back.
 * Data reads its one field through AssociateInvite, wrapped by obj(true) so the object is
 * buffered. AssociateInvite first picks out __typename, rewinds, and then hands the same object to
 * AssociateInviteImpl_ResponseAdapter.AssociateInvite. Writing mirrors this: __typename comes
 * first, then the fragment's fields inside the same object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateInviteMutation
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInviteImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateInviteMutation_ResponseAdapter {
  object Data : Adapter<AssociateInviteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("associateInvite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteMutation.Data {
      var associateInvite: AssociateInviteMutation.AssociateInvite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets AssociateInvite call rewind()
          // and read it a second time.
          0 -> associateInvite = AssociateInvite.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no associateInvite key, the !! throws NullPointerException rather than
      // building Data with a missing value.
      return AssociateInviteMutation.Data(
        associateInvite = associateInvite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateInviteMutation.Data) {
      writer.name("associateInvite")
      AssociateInvite.obj(true).toJson(writer, customScalarAdapters, value.associateInvite)
    }
  }

  object AssociateInvite : Adapter<AssociateInviteMutation.AssociateInvite> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteMutation.AssociateInvite {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The fragment adapter reads from the rewound reader, so it starts at the first key again
      // regardless of how far the loop above got.
      val associateInvite_AssociateInvite = AssociateInviteImpl_ResponseAdapter.AssociateInvite.fromJson(reader, customScalarAdapters)
      return AssociateInviteMutation.AssociateInvite(
        __typename = __typename!!,
        associateInvite = associateInvite_AssociateInvite
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateInviteMutation.AssociateInvite) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No separate name or object is opened here; the fragment's fields are written into the same
      // object that obj(true) opened in Data.toJson.
      AssociateInviteImpl_ResponseAdapter.AssociateInvite.toJson(writer, customScalarAdapters, value.associateInvite)
    }
  }
}
