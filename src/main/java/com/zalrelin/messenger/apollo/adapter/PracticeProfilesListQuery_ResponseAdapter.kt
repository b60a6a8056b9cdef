/*
 * Turns the practiceProfilesList response into PracticeProfilesListQuery models and back, through
 * three adapters nested in the same order as the JSON: Data holds practiceProfilesList,
 * PracticeProfilesList holds the items array, and Item holds five strings. Reading walks downward,
 * each level handing its nested value to the adapter below, and writing emits names and values in
 * a fixed order. The adapters hold no state apart from their constant name lists.
 */
package com.zalrelin.messenger.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.apollo.PracticeProfilesListQuery

object PracticeProfilesListQuery_ResponseAdapter {
    object Data : Adapter<PracticeProfilesListQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeProfilesListQuery.Data {
            var practiceProfilesList: PracticeProfilesListQuery.PracticeProfilesList? = null
            while (true) {
                // Only index 0 is listed; any other result from selectName ends the loop and the
                // object is taken as fully read.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> practiceProfilesList = PracticeProfilesList.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response never contained practiceProfilesList the variable is still null here
            // and the !! throws, because the model field is non-null.
            return PracticeProfilesListQuery.Data(
                    practiceProfilesList = practiceProfilesList!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeProfilesListQuery.Data) {
            writer.name("practiceProfilesList")
            PracticeProfilesList.obj().toJson(writer, customScalarAdapters, value.practiceProfilesList)
        }

        val RESPONSE_NAMES: List<String> = listOf("practiceProfilesList")
    }

    object PracticeProfilesList : Adapter<PracticeProfilesListQuery.PracticeProfilesList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeProfilesListQuery.PracticeProfilesList {
            var items: List<PracticeProfilesListQuery.Item>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies Item.obj() to each element, so
                    // [{...},{...}] becomes a two-element List of Item; an empty array gives an
                    // empty list, not null.
                    0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PracticeProfilesListQuery.PracticeProfilesList(
                    items = items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeProfilesListQuery.PracticeProfilesList) {
            writer.name("items")
            // Written the reverse way: one array with every Item serialized as its own object, in
            // list order.
            Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<String> = listOf("items")
    }

    object Item : Adapter<PracticeProfilesListQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeProfilesListQuery.Item {
            var iconURL: String? = null
            var practiceCode: String? = null
            var profileURL: String? = null
            var subtitle: String? = null
            var title: String? = null
            // Fields may arrive in any order; each name is matched to its slot by index, so an
            // object that lists title first still fills title through branch 4.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> iconURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> practiceCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> profileURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five strings are required; if any one was absent from the object, its !! throws
            // and no Item is built.
            return PracticeProfilesListQuery.Item(
                    iconURL = iconURL!!,
                    practiceCode = practiceCode!!,
                    profileURL = profileURL!!,
                    subtitle = subtitle!!,
                    title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeProfilesListQuery.Item) {
            // Output order follows these calls, not the order the fields were read in.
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

        /**
         * Positions 0 to 4 here drive the when above, so swapping two names without swapping the
         * branches would, for example, store subtitle text in profileURL.
         */
        val RESPONSE_NAMES: List<String> = listOf("iconURL", "practiceCode", "profileURL", "subtitle", "title")
    }
}
