/*
 * Describes the response shape for one organization's teammates: the root field organization takes
 * its id argument from the operation variable "id", and its selection nests down through entities
 * to each entity's contacts. The private lists are built bottom-up: contacts feeds entities,
 * entities feeds onProviderOrganization, that feeds organization, and organization feeds __root.
 * The order matters because object properties initialise in declaration order, and a list
 * referenced before its own declaration would still be null. Only __root is public, so the inner
 * lists are reachable only through it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PlainEntitySelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization

/**
 *  Selections for TeammatesQuery.organization
 */
object TeammatesQuerySelections {
    /**
     * Every contact field is non-null except label, so a contact may come back without a label but
     * never without id, type, value or displayValue.
     */
    private val contacts: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("type", ContactType.type.notNull())
            .build(),
        CompiledField.Builder("value", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("label", GraphQLString.type)
            .build()
    )

    /**
     * Each entity takes the PlainEntitySelections fields through a fragment whose only possible
     * type is Entity, so those fields apply when __typename is "Entity". contacts is a non-null
     * list of non-null items, so an empty list is allowed but a null entry is not.
     */
    private val entities: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("Entity", listOf("Entity"))
            .selections(PlainEntitySelections.__root)
            .build(),
        CompiledField.Builder("contacts", ContactInfo.type.notNull().list().notNull())
            .selections(contacts)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    private val onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("entities", Entity.type.notNull().list().notNull())
            .selections(entities)
            .build()
    )

    /**
     * entities is selected only inside the ProviderOrganization fragment, so an organization with
     * any other __typename yields just __typename and id.
     */
    private val organization: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
            .selections(onProviderOrganization)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("organization", Organization.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", com.apollographql.apollo3.api.CompiledVariable("id"))
                        .build()
                )
            )
            .selections(organization)
            .build()
    )
}
