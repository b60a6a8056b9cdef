/*
 * Describes the detail sheet for a single thread item, fetched through threadItemDetail with its
 * threadItemID taken from the variable of the same name. The result holds the item id and a list
 * of sections, each with an optional title and a list of items. Each item is either an entity item
 * (timestamp, title, link, and an entity with name and avatar) or a text item (title, value,
 * subtext, action link, timestamp), told apart by __typename. Selection lists are declared from
 * the leaves up, since object properties initialise in order and a forward reference would read
 * null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AvatarSelections
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItemDetail
import com.zalrelin.messenger.domain.apollo.type.ThreadItemDetailItem
import com.zalrelin.messenger.domain.apollo.type.ThreadItemDetailSection
import com.zalrelin.messenger.domain.apollo.type.Timestamp

/**
 *  Selections for ThreadItemDetailQuery.threadItemDetail
 */
object ThreadItemDetailQuerySelections {

    private val avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("Avatar", listOf("Avatar"))
            .selections(AvatarSelections.__root)
            .build()
    )

    private val entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("avatarObject", Avatar.type.notNull())
            .selections(avatarObject)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build()
    )

    /**
     * title is aliased to activityTitle because TextDetailItem also selects title on the same
     * items list, non-null there but nullable here. Without distinct response keys, the two fields
     * would share the key "title" with differing nullability, which GraphQL field-merging
     * validation rejects. The aliased value arrives under activityTitle.
     */
    private val onEntityDetailItem: List<CompiledSelection> = listOf(
        CompiledField.Builder("timestamp", Timestamp.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type)
            .alias("activityTitle")
            .build(),
        CompiledField.Builder("learnMoreURL", GraphQLString.type)
            .build(),
        CompiledField.Builder("entity", Entity.type.notNull())
            .selections(entity)
            .build()
    )

    /**
     * The detailItemTimestamp alias applies the same rule in reverse: here timestamp is nullable,
     * while in the entity item it is non-null, so the two keep separate response keys.
     */
    private val onTextDetailItem: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("value", GraphQLString.type)
            .build(),
        CompiledField.Builder("valueSubtext", GraphQLString.type)
            .build(),
        CompiledField.Builder("actionURL", GraphQLString.type)
            .build(),
        CompiledField.Builder("timestamp", Timestamp.type)
            .alias("detailItemTimestamp")
            .build()
    )

    /**
     * An item whose __typename is neither EntityDetailItem nor TextDetailItem matches no fragment
     * and keeps only __typename.
     */
    private val items: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("EntityDetailItem", listOf("EntityDetailItem"))
            .selections(onEntityDetailItem)
            .build(),
        CompiledFragment.Builder("TextDetailItem", listOf("TextDetailItem"))
            .selections(onTextDetailItem)
            .build()
    )

    /**
     * Both sections and their items are non-null lists of non-null elements, so an empty detail
     * yields empty lists, not null.
     */
    private val sections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type)
            .build(),
        CompiledField.Builder("items", ThreadItemDetailItem.type.notNull().list().notNull())
            .selections(items)
            .build()
    )

    private val threadItemDetail: List<CompiledSelection> = listOf(
        CompiledField.Builder("threadItemID", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("sections", ThreadItemDetailSection.type.notNull().list().notNull())
            .selections(sections)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("threadItemDetail", ThreadItemDetail.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("threadItemID", com.apollographql.apollo3.api.CompiledVariable("threadItemID"))
                        .build()
                )
            )
            .selections(threadItemDetail)
            .build()
    )
}
