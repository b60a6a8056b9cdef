/*
 * Selects the fields of a contact list: a required id, name, ordinal, owner entity id and url. It
 * also selects a required filter whose fields come from EntityListFilterSelections.__root through
 * a fragment beside __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.EntityListFilter
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ContactListSelections {

    /**
     * __filter must be declared before __root, which reads it while the object initialises.
     */
    private val __filter = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EntityListFilter", listOf("EntityListFilter")).selections(EntityListFilterSelections.__root).build()
    )

    /**
     * ordinal is a required integer, and __typename is requested on the list itself as well as on
     * its filter.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("filter", EntityListFilter.type.notNull()).selections(__filter).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("ordinal", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("ownerEntityID", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

}
