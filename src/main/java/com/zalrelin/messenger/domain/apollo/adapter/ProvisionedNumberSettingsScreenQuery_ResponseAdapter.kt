/*
 * Converts the JSON response of ProvisionedNumberSettingsScreenQuery into its Data model and back.
 * Data's adapter reads the four top-level fields and hands each nested object to the matching
 * adapter below through obj(true). Each nested adapter first picks out its own scalar fields, then
 * rewinds the reader so a fragment adapter can read the same object again. Writing follows the
 * same path in reverse: the named fields are written first, then the fragment adapter appends its
 * own fields to the same JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contactImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter

public object ProvisionedNumberSettingsScreenQuery_ResponseAdapter {
  public object Data : Adapter<ProvisionedNumberSettingsScreenQuery.Data> {
    /**
     * Positions in this list are the numbers selectName returns and the when branches in fromJson
     * match on. Reordering or inserting a name here must be mirrored in those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contact", "sendCallsToVoicemail",
        "transcribeVoicemail", "voicemailOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionedNumberSettingsScreenQuery.Data {
      var _contact: ProvisionedNumberSettingsScreenQuery.Contact? = null
      var _sendCallsToVoicemail: ProvisionedNumberSettingsScreenQuery.SendCallsToVoicemail? = null
      var _transcribeVoicemail: ProvisionedNumberSettingsScreenQuery.TranscribeVoicemail? = null
      var _voicemailOption: ProvisionedNumberSettingsScreenQuery.VoicemailOption? = null
      // Fields may arrive in any order. The loop ends on the first selectName result other than 0
      // to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes the nested adapter handle the nested object's braces and buffers that
          // object. That buffering is what lets Contact and the setting adapters call rewind on
          // it.
          0 -> _contact = Contact.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _sendCallsToVoicemail = SendCallsToVoicemail.obj(true).fromJson(reader,
              customScalarAdapters)
          2 -> _transcribeVoicemail = TranscribeVoicemail.obj(true).fromJson(reader,
              customScalarAdapters)
          3 -> _voicemailOption = VoicemailOption.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. If one never appeared in the JSON, its variable is still
      // null and !! throws a NullPointerException, so a response missing voicemailOption, for
      // example, fails the whole parse.
      return ProvisionedNumberSettingsScreenQuery.Data(
        contact = _contact!!,
        sendCallsToVoicemail = _sendCallsToVoicemail!!,
        transcribeVoicemail = _transcribeVoicemail!!,
        voicemailOption = _voicemailOption!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionedNumberSettingsScreenQuery.Data
    ) {
      // Writes the fields under the same names and in the same order as RESPONSE_NAMES, each
      // nested value through the same obj(true) wrapper used for reading.
      writer.name("contact")
      Contact.obj(true).toJson(writer, customScalarAdapters, value.contact)
      writer.name("sendCallsToVoicemail")
      SendCallsToVoicemail.obj(true).toJson(writer, customScalarAdapters,
          value.sendCallsToVoicemail)
      writer.name("transcribeVoicemail")
      TranscribeVoicemail.obj(true).toJson(writer, customScalarAdapters, value.transcribeVoicemail)
      writer.name("voicemailOption")
      VoicemailOption.obj(true).toJson(writer, customScalarAdapters, value.voicemailOption)
    }
  }

  /**
   * Reads only __typename itself. Every other field of the contact object is left to the contact
   * fragment adapter, which reads the same object after a rewind.
   */
  public object Contact : Adapter<ProvisionedNumberSettingsScreenQuery.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionedNumberSettingsScreenQuery.Contact {
      var _fragment_contact: Fragment_contact? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object, so start over from the beginning
      reader.rewind()
      // fragment_contact keeps whatever the fragment adapter returns, with no !! check, unlike
      // __typename.
      _fragment_contact = Fragment_contactImpl_ResponseAdapter.Fragment_contact.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so a contact object without it throws at __typename!!.
      return ProvisionedNumberSettingsScreenQuery.Contact(
        __typename = __typename!!,
        fragment_contact = _fragment_contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionedNumberSettingsScreenQuery.Contact
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call. The fragment adapter writes its fields directly into
      // the contact object already opened, next to __typename.
      Fragment_contactImpl_ResponseAdapter.Fragment_contact.toJson(writer, customScalarAdapters,
          value.fragment_contact)
    }
  }

  /**
   * __typename, key and title are required strings, while subkey and description may be null or
   * absent. The whole object is also passed to the setting fragment after a rewind.
   */
  public object SendCallsToVoicemail : Adapter<ProvisionedNumberSettingsScreenQuery.SendCallsToVoicemail> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "subkey", "description",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionedNumberSettingsScreenQuery.SendCallsToVoicemail {
      var _setting: Setting? = null
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for subkey and description, whereas
          // StringAdapter on key and title expects a string value.
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The setting fragment reads its fields from the same object, so start over
      reader.rewind()
      _setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      // Example: {"__typename": "S", "key": "k", "title": "t"} leaves subkey and description null
      // and succeeds, but dropping "key" leaves key null and key!! throws.
      return ProvisionedNumberSettingsScreenQuery.SendCallsToVoicemail(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = _setting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionedNumberSettingsScreenQuery.SendCallsToVoicemail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      // Appends the setting fragment's fields into this same object after title, with no name of
      // their own, mirroring how fromJson fed the fragment the rewound object.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  /**
   * Applies the same reading and writing rules as SendCallsToVoicemail to the transcribeVoicemail
   * field, so the two field lists and branch numbers have to stay in step.
   */
  public object TranscribeVoicemail : Adapter<ProvisionedNumberSettingsScreenQuery.TranscribeVoicemail> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "subkey", "description",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionedNumberSettingsScreenQuery.TranscribeVoicemail {
      var _setting: Setting? = null
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The setting fragment reads its fields from the same object, so start over
      reader.rewind()
      // The rewind above is required here, because the scalar loop has already consumed the
      // object's names.
      _setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      return ProvisionedNumberSettingsScreenQuery.TranscribeVoicemail(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = _setting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionedNumberSettingsScreenQuery.TranscribeVoicemail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  /**
   * Applies the same rules as SendCallsToVoicemail to the voicemailOption field, including the
   * rewind before the setting fragment reads.
   */
  public object VoicemailOption : Adapter<ProvisionedNumberSettingsScreenQuery.VoicemailOption> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "subkey", "description",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionedNumberSettingsScreenQuery.VoicemailOption {
      var _setting: Setting? = null
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The setting fragment reads its fields from the same object, so start over
      reader.rewind()
      _setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      // As in the other setting adapters, only __typename, key and title are forced non-null,
      // while setting keeps whatever the fragment adapter returned.
      return ProvisionedNumberSettingsScreenQuery.VoicemailOption(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = _setting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionedNumberSettingsScreenQuery.VoicemailOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      // The fragment's fields go last, after title, inside the same object.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
