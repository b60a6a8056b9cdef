/*
 * Converts the FilterEntitiesQuery response between JSON and its data classes, with one nested
 * adapter per object level. Data reads filterEntities through FilterEntities, which reads the
 * entity list, the filter, the pagination token and the totals. Each list element goes through
 * Entity, whose entity field goes through Entity1, and Entity1 hands that same object to the
 * ContactEntity fragment adapter. Every fromJson collects fields by selectName index into local
 * nullable variables and builds the result only after the loop ends, so the order of fields in the
 * JSON does not matter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntityImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.TotalAvailableRelation
import com.zalrelin.messenger.domain.apollo.type.adapter.TotalAvailableRelation_ResponseAdapter

internal object FilterEntitiesQuery_ResponseAdapter {
    internal object Data : Adapter<FilterEntitiesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery.Data {
            var _filterEntities: FilterEntitiesQuery.FilterEntities? = null
            while (true) {
                // Index 0 is filterEntities; any other selectName result leaves the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _filterEntities = FilterEntitiesQuery_ResponseAdapter.FilterEntities.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // filterEntities is required; if the JSON lacked it, the !! throws
            // NullPointerException.
            return FilterEntitiesQuery.Data(filterEntities = _filterEntities!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery.Data) {
            writer.name("filterEntities")
            FilterEntitiesQuery_ResponseAdapter.FilterEntities.obj().toJson(writer, customScalarAdapters, value.filterEntities)
        }

        val RESPONSE_NAMES: List<String> = listOf("filterEntities")
    }

    internal object FilterEntities : Adapter<FilterEntitiesQuery.FilterEntities> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery.FilterEntities {
            var _entities: List<FilterEntitiesQuery.Entity>? = null
            var _filter: FilterEntitiesQuery.Filter? = null
            var _paginationToken: String? = null
            var _totalAvailable: Int? = null
            var _totalAvailableRelation: TotalAvailableRelation? = null
            while (true) {
                // Indices 0 to 4 follow the order of RESPONSE_NAMES below, so inserting or
                // reordering a name there must be matched in these branches.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and passes each element through Entity wrapped by
                    // obj(), giving one Entity per element; an empty array yields an empty list.
                    0 -> _entities = FilterEntitiesQuery_ResponseAdapter.Entity.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _filter = FilterEntitiesQuery_ResponseAdapter.Filter.obj().fromJson(reader, customScalarAdapters)
                    // paginationToken is read with the non-null StringAdapter, unlike the nullable
                    // spqlQueryFilter in Filter.
                    2 -> _paginationToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _totalAvailable = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _totalAvailableRelation = TotalAvailableRelation_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required: any one missing from the JSON makes its !! throw, so
            // no FilterEntities is ever built from a partial object.
            return FilterEntitiesQuery.FilterEntities(entities = _entities!!, filter = _filter!!, paginationToken = _paginationToken!!, totalAvailable = _totalAvailable!!, totalAvailableRelation = _totalAvailableRelation!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery.FilterEntities) {
            writer.name("entities")
            FilterEntitiesQuery_ResponseAdapter.Entity.obj().list().toJson(writer, customScalarAdapters, value.entities)
            writer.name("filter")
            FilterEntitiesQuery_ResponseAdapter.Filter.obj().toJson(writer, customScalarAdapters, value.filter)
            writer.name("paginationToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.paginationToken)
            writer.name("totalAvailable")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalAvailable)
            writer.name("totalAvailableRelation")
            TotalAvailableRelation_ResponseAdapter.toJson(writer, customScalarAdapters, value.totalAvailableRelation)
        }

        /**
         * Must keep the same order as the when branches in fromJson, because selectName returns
         * positions in this list.
         */
        val RESPONSE_NAMES: List<String> = listOf("entities", "filter", "paginationToken", "totalAvailable", "totalAvailableRelation")
    }

    internal object Entity : Adapter<FilterEntitiesQuery.Entity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery.Entity {
            var _titleMarkup: String? = null
            var _subtitleMarkup: String? = null
            var _entity: FilterEntitiesQuery.Entity1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _titleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _subtitleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole entity object, which lets Entity1 rewind the
                    // reader and read the object a second time for the fragment.
                    2 -> _entity = FilterEntitiesQuery_ResponseAdapter.Entity1.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // titleMarkup, subtitleMarkup and entity are all required and throw through !! when
            // absent.
            return FilterEntitiesQuery.Entity(titleMarkup = _titleMarkup!!, subtitleMarkup = _subtitleMarkup!!, entity = _entity!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery.Entity) {
            writer.name("titleMarkup")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleMarkup)
            writer.name("subtitleMarkup")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitleMarkup)
            writer.name("entity")
            FilterEntitiesQuery_ResponseAdapter.Entity1.obj(true).toJson(writer, customScalarAdapters, value.entity)
        }

        val RESPONSE_NAMES: List<String> = listOf("titleMarkup", "subtitleMarkup", "entity")
    }

    internal object Entity1 : Adapter<FilterEntitiesQuery.Entity1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery.Entity1 {
            var _typename: String? = null
            var _id: String? = null
            var contactEntity: ContactEntity? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Only __typename and id are matched here; the object's other fields are left
                    // for the fragment to read after the rewind.
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            // Because the fragment adapter starts from the top of the object, it sees __typename
            // and id again along with its own fields; its result is stored as contactEntity with
            // no null check.
            contactEntity = ContactEntityImpl_ResponseAdapter.ContactEntity.fromJson(reader, customScalarAdapters)
            // __typename and id must have been present, or the !! throws before Entity1 is built.
            return FilterEntitiesQuery.Entity1(__typename = _typename!!, id = _id!!, contactEntity = contactEntity)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery.Entity1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment writes its fields into the same JSON object right after __typename and
            // id, under no name of its own, mirroring how fromJson read them from one object.
            ContactEntityImpl_ResponseAdapter.ContactEntity.toJson(writer, customScalarAdapters, value.contactEntity)
        }

        /**
         * Lists only the fields Entity1 reads itself; the fragment's fields are not named here.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    }

    internal object Filter : Adapter<FilterEntitiesQuery.Filter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery.Filter {
            var _spqlQueryFilter: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null, so spqlQueryFilter may be null.
                    0 -> _spqlQueryFilter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here: a missing or null spqlQueryFilter leaves the value null, and
            // Filter is still built.
            return FilterEntitiesQuery.Filter(spqlQueryFilter = _spqlQueryFilter)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery.Filter) {
            writer.name("spqlQueryFilter")
            // A null value is written as an explicit JSON null under the name.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.spqlQueryFilter)
        }

        val RESPONSE_NAMES: List<String> = listOf("spqlQueryFilter")
    }
}
