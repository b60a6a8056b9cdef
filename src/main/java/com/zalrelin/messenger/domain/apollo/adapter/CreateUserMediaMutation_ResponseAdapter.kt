/*
 * Converts the JSON response of the create-user-media mutation into CreateUserMediaMutation.Data
 * and back. Data holds the "createUserMedia" object, which CreateUserMedia reads. CreateUserMedia
 * reads an optional "userMedia" through UserMedia. UserMedia takes "__typename", rewinds the
 * buffered reader and hands the same object to UserMediaImpl_ResponseAdapter. toJson writes the
 * same nesting.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.fragment.UserMediaImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateUserMediaMutation_ResponseAdapter {

  public object Data : Adapter<CreateUserMediaMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createUserMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMediaMutation.Data {
      var _createUserMedia: CreateUserMediaMutation.CreateUserMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createUserMedia = CreateUserMedia.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUserMediaMutation.Data(
          createUserMedia = _createUserMedia!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMediaMutation.Data) {
      writer.name("createUserMedia")
      CreateUserMedia.obj().toJson(writer, customScalarAdapters, value.createUserMedia)
    }
  }

  public object CreateUserMedia : Adapter<CreateUserMediaMutation.CreateUserMedia> {
    /**
     * selectName returns positions in this list: 0 is "userMedia", 1 is "errorMessage" and 2 is
     * "success", matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("userMedia", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMediaMutation.CreateUserMedia {
      var _userMedia: CreateUserMediaMutation.UserMedia? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that UserMedia.fromJson can rewind it, and a JSON null
          // yields a null userMedia.
          0 -> _userMedia = UserMedia.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // errorMessage is read with the non-null StringAdapter here, not the nullable one the
          // group mutation uses.
          1 -> _errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorMessage and success are both required. If either key is absent, its variable stays
      // null and the !! throws NullPointerException; only userMedia may be missing or null.
      return CreateUserMediaMutation.CreateUserMedia(
          userMedia = _userMedia,
          errorMessage = _errorMessage!!,
          success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMediaMutation.CreateUserMedia) {
      writer.name("userMedia")
      UserMedia.obj(true).nullable().toJson(writer, customScalarAdapters, value.userMedia)
      writer.name("errorMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  public object UserMedia : Adapter<CreateUserMediaMutation.UserMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMediaMutation.UserMedia {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter can read the same object again
      reader.rewind()
      // After the rewind, the fragment adapter reads from the start of the object, including
      // "__typename", to build the userMedia fragment data.
      val userMedia = UserMediaImpl_ResponseAdapter.UserMedia.fromJson(reader, customScalarAdapters)
      return CreateUserMediaMutation.UserMedia(
          __typename = __typename!!,
          userMedia = userMedia
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMediaMutation.UserMedia) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same JSON object
      // right after "__typename".
      UserMediaImpl_ResponseAdapter.UserMedia.toJson(writer, customScalarAdapters, value.userMedia)
    }
  }
}
