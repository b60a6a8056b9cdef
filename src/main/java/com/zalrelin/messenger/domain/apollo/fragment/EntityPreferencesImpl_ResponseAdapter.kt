/*
 * Converts the EntityPreferences fragment between JSON and its Kotlin model, with one nested
 * adapter per object level: EntityPreferences holds CallPreferences, which holds mobile phone,
 * tablet softphone and desk phone entries, and the desk phone entry may hold a Device. Each
 * fromJson matches the current object's field names against its RESPONSE_NAMES, keeps the values
 * it recognises and then builds the model, throwing if a required field never appeared. Each
 * toJson writes the same fields back in list order. The mobile phone and tablet softphone adapters
 * read their object twice, first for __typename and then, after a rewind, through another
 * fragment's adapter, so CallPreferences gives them a buffered reader through obj(true).
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("RemoveRedundantQualifierName", "WildcardImport", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
object EntityPreferencesImpl_ResponseAdapter {

  /**
   * Adapter for the callPreferences object, whose four fields are all required.
   */
  object CallPreferences : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.CallPreferences> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.CallPreferences {
      var allowIncomingCalls: Boolean? = null
      var mobilePhonePreferences: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.MobilePhonePreferences? = null
      var tabletSoftphonePreferences: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.TabletSoftphonePreferences? = null
      var deskPhonePreferences: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.DeskPhonePreferences? = null
      // selectName matches by name, so fields may arrive in any order; the loop stops when
      // selectName returns an index with no branch, which ends the scan of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowIncomingCalls = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object first, so the reader handed to
          // MobilePhonePreferences can be rewound and read a second time.
          1 -> mobilePhonePreferences = MobilePhonePreferences.obj(true).fromJson(reader, customScalarAdapters)
          2 -> tabletSoftphonePreferences = TabletSoftphonePreferences.obj(true).fromJson(reader, customScalarAdapters)
          // A plain obj() is enough here because DeskPhonePreferences reads its object only once
          // and never rewinds.
          3 -> deskPhonePreferences = DeskPhonePreferences.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its name never came up, so a response without
      // deskPhonePreferences, for example, fails here rather than producing a partial model.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.CallPreferences(
        allowIncomingCalls = allowIncomingCalls!!,
        mobilePhonePreferences = mobilePhonePreferences!!,
        tabletSoftphonePreferences = tabletSoftphonePreferences!!,
        deskPhonePreferences = deskPhonePreferences!!
      )
    }

    /**
     * The nested obj adapters open and close their own JSON object around each value, so the
     * output nests the same way fromJson expects to read it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.CallPreferences) {
      writer.name("allowIncomingCalls")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowIncomingCalls)
      writer.name("mobilePhonePreferences")
      MobilePhonePreferences.obj(true).toJson(writer, customScalarAdapters, value.mobilePhonePreferences)
      writer.name("tabletSoftphonePreferences")
      TabletSoftphonePreferences.obj(true).toJson(writer, customScalarAdapters, value.tabletSoftphonePreferences)
      writer.name("deskPhonePreferences")
      DeskPhonePreferences.obj().toJson(writer, customScalarAdapters, value.deskPhonePreferences)
    }

    /**
     * The position of each name must match its branch number in fromJson, so reordering this list
     * without renumbering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowIncomingCalls", "mobilePhonePreferences", "tabletSoftphonePreferences", "deskPhonePreferences")
  }

  /**
   * Wraps the MobilePhonePreferences fragment and adds __typename, with both read from the same
   * JSON object.
   */
  object MobilePhonePreferences : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.MobilePhonePreferences> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.MobilePhonePreferences {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter reads its own fields from the rewound object, which only works
      // because CallPreferences supplied a buffered reader through obj(true).
      val mobilePhonePreferences = MobilePhonePreferencesImpl_ResponseAdapter.MobilePhonePreferences.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the first pass never found that key.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.MobilePhonePreferences(
        __typename = __typename!!,
        mobilePhonePreferences = mobilePhonePreferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.MobilePhonePreferences) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, with no new
      // object opened, giving the flat shape that fromJson reads back.
      MobilePhonePreferencesImpl_ResponseAdapter.MobilePhonePreferences.toJson(writer, customScalarAdapters, value.mobilePhonePreferences)

    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same two-pass pattern as MobilePhonePreferences, except that the second pass goes through the
   * SoftphonePreferences fragment adapter.
   */
  object TabletSoftphonePreferences : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.TabletSoftphonePreferences> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.TabletSoftphonePreferences {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // This second read depends on the buffered reader that CallPreferences passes in through
      // obj(true).
      val softphonePreferences = SoftphonePreferencesImpl_ResponseAdapter.SoftphonePreferences.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.TabletSoftphonePreferences(
        __typename = __typename!!,
        softphonePreferences = softphonePreferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.TabletSoftphonePreferences) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The softphone fields are merged flat into the object that already holds __typename.
      SoftphonePreferencesImpl_ResponseAdapter.SoftphonePreferences.toJson(writer, customScalarAdapters, value.softphonePreferences)

    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * callAvailability is required, but device may be null.
   */
  object DeskPhonePreferences : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.DeskPhonePreferences> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.DeskPhonePreferences {
      var callAvailability: Boolean? = null
      var device: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.Device? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> callAvailability = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null. device also stays null when the key
          // is missing altogether, and since no !! follows, neither case fails.
          1 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.DeskPhonePreferences(
        callAvailability = callAvailability!!,
        device = device
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.DeskPhonePreferences) {
      writer.name("callAvailability")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.callAvailability)
      writer.name("device")
      // The device key is always written, with a JSON null value when there is no device.
      Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
    }

    val RESPONSE_NAMES: List<String> = listOf("callAvailability", "device")
  }

  /**
   * All three Device fields are required strings; a missing key makes the matching !! throw when
   * the model is built.
   */
  object Device : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.Device> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.Device {
      var id: String? = null
      var displayName: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.Device(
        id = id!!,
        displayName = displayName!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.Device) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Indices 0, 1 and 2 correspond to id, displayName and __typename in the branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "__typename")
  }

  /**
   * Root adapter for the fragment, whose only field is callPreferences.
   */
  object EntityPreferences : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences {
      var callPreferences: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences.CallPreferences? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is left to CallPreferences, which wraps the two rewinding children with
          // obj(true), so this level reads unbuffered.
          0 -> callPreferences = CallPreferences.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences(
        callPreferences = callPreferences!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences) {
      writer.name("callPreferences")
      // The callPreferences key is followed by a nested object written by the CallPreferences
      // adapter.
      CallPreferences.obj().toJson(writer, customScalarAdapters, value.callPreferences)
    }

    val RESPONSE_NAMES: List<String> = listOf("callPreferences")
  }
}
