/*
 * Declares the flat field list Apollo reads for an address: an ID, a name, five text parts of the
 * postal address and two coordinates, none with sub-selections.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object AddressSelections {
    /**
     * Required fields are id, name, addressCountry, addressLine1 and addressZip. Nullable fields
     * are addressCity, addressLine2, addressState, latitude and longitude. So an address with a
     * country, first line and zip but no city still fits this list. latitude and longitude are
     * separate nullable floats, so one can be present without the other.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "addressCity",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "addressCountry",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "addressLine1",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "addressLine2",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "addressState",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "addressZip",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "latitude",
                type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "longitude",
                type = GraphQLFloat.type
            ).build()
        )
}
