/*
 * Fetches the thread data for a patient-facing detail view. thread is looked up by the variable
 * "id" and yields its subject and a participants wrapper, and the list inside that wrapper yields
 * each participant's entity with name, avatar and optional profile id. Lists are declared
 * innermost first, from avatarObject up to __root, because object properties initialise top to
 * bottom and a forward reference would read null.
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
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipant
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipants

/**
 *  Selections for ThreadDetailPatientQuery.thread
 */
object ThreadDetailPatientQuerySelections {
    /**
     * Avatar fields come from AvatarSelections and apply only when the object's __typename is
     * "Avatar", the fragment's single possible type.
     */
    private val avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("Avatar", listOf("Avatar"))
            .selections(AvatarSelections.__root)
            .build()
    )

    private val entityProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    /**
     * avatarObject is non-null but entityProfile is nullable, so an entity may have no profile at
     * all; when a profile exists, its id is non-null.
     */
    private val entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("avatarObject", Avatar.type.notNull())
            .selections(avatarObject)
            .build(),
        CompiledField.Builder("entityProfile", EntityProfile.type)
            .selections(entityProfile)
            .build()
    )

    private val participants1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("entity", Entity.type.notNull())
            .selections(entity)
            .build()
    )

    /**
     * The outer participants field holds a ThreadParticipants object, and participants1 is the
     * selection for the non-null list of non-null ThreadParticipant items nested inside it. A
     * thread with no participants therefore yields an empty list rather than null.
     */
    private val participants: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("participants", ThreadParticipant.type.notNull().list().notNull())
            .selections(participants1)
            .build()
    )

    /**
     * subject is the only nullable field at this level; id and __typename are non-null.
     */
    private val thread: List<CompiledSelection> = listOf(
        CompiledField.Builder("subject", GraphQLString.type)
            .build(),
        CompiledField.Builder("participants", ThreadParticipants.type.notNull())
            .selections(participants)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("thread", com.zalrelin.messenger.domain.apollo.type.Thread.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", com.apollographql.apollo3.api.CompiledVariable("id"))
                        .build()
                )
            )
            .selections(thread)
            .build()
    )
}
