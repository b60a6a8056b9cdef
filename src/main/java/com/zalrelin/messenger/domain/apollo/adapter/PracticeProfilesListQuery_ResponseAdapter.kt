/*
 * Turns the JSON result of the practice profiles list query into typed objects and back.
 * Data.fromJson reads the top-level practiceProfilesList field through PracticeProfilesList, which
 * reads the items array element by element through Item; toJson walks the same chain downward and
 * writes the same field names. Each fromJson collects fields into local nullables in whatever
 * order the reader yields them and builds the result only once the object's names run out, so
 * every field in this file is required.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PracticeProfilesListQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PracticeProfilesListQuery_ResponseAdapter {
  object PracticeProfilesList : Adapter<PracticeProfilesListQuery.PracticeProfilesList> {
    /**
     * Position in this list is the number selectName returns, so branch 0 in the when below means
     * items; reordering the list without the branches would bind values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeProfilesListQuery.PracticeProfilesList {
      var items: List<PracticeProfilesListQuery.Item>? = null
      // Loops until selectName gives no index in RESPONSE_NAMES; a repeated key just overwrites
      // the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items!! throws NullPointerException when the object had no items key, so an absent list
      // fails the parse instead of yielding an empty one; an empty JSON array still gives an empty
      // list.
      return PracticeProfilesListQuery.PracticeProfilesList(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PracticeProfilesListQuery.PracticeProfilesList,
    ) {
      writer.name("items")
      // obj() wraps each element in begin and end object calls, so Item.toJson only writes the
      // name/value pairs.
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<PracticeProfilesListQuery.Item> {
    /**
     * Five string fields; index 0 is iconURL and 4 is title, matching the when branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("iconURL", "practiceCode", "profileURL", "subtitle",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PracticeProfilesListQuery.Item {
      var iconURL: String? = null
      var practiceCode: String? = null
      var profileURL: String? = null
      var subtitle: String? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> practiceCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileURL = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five strings are required: an item carrying only title and iconURL throws at
      // practiceCode!!, so one incomplete item fails the whole list.
      return PracticeProfilesListQuery.Item(
        iconURL = iconURL!!,
        practiceCode = practiceCode!!,
        profileURL = profileURL!!,
        subtitle = subtitle!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PracticeProfilesListQuery.Item,
    ) {
      // Fields are written in RESPONSE_NAMES order, with no beginObject here because Item.obj() at
      // the caller supplies it.
      writer.name("iconURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconURL)
      writer.name("practiceCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.practiceCode)
      writer.name("profileURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.profileURL)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Data : Adapter<PracticeProfilesListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("practiceProfilesList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PracticeProfilesListQuery.Data {
      var practiceProfilesList: PracticeProfilesListQuery.PracticeProfilesList? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> practiceProfilesList =
              PracticeProfilesList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // practiceProfilesList is non-null in Data, so a response without that key throws here.
      return PracticeProfilesListQuery.Data(
        practiceProfilesList = practiceProfilesList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PracticeProfilesListQuery.Data,
    ) {
      writer.name("practiceProfilesList")
      PracticeProfilesList.obj().toJson(writer, customScalarAdapters, value.practiceProfilesList)
    }
  }
}
