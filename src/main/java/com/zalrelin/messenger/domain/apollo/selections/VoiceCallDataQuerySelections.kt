/*
 * Builds the Apollo compiled selection tree for a query with four root fields. These are the voice
 * call picked by call SID, the current account's organizations with their call permissions, the
 * thread tied to that same call, and an optional entity. The callSID variable feeds both voiceCall
 * and threadForCall, so both fields refer to one call. Private lists are declared above the lists
 * that nest them, since each is read while the object initializes.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AllowDirectCallTransferPermission
import com.zalrelin.messenger.domain.apollo.type.AllowMergeCallPermission
import com.zalrelin.messenger.domain.apollo.type.AllowWarmCallTransferPermission
import com.zalrelin.messenger.domain.apollo.type.DisallowDirectCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.DisallowMergeCallReason
import com.zalrelin.messenger.domain.apollo.type.DisallowWarmCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object VoiceCallDataQuerySelections {
    /**
     * The VoiceCall fragment's fields come from the shared VoiceCallSelections tree and apply only
     * when __typename is VoiceCall.
     */
    private val __voiceCall = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("VoiceCall", listOf("VoiceCall"))
    .selections(VoiceCallSelections.__root)
    .build()
    )

    /**
     * The merge permission adds a non-null maximumCallParticipants to the allow and disallowReason
     * pair that the two transfer permissions also select. In all three permissions, disallowReason
     * is nullable.
     */
    private val __allowMergeCall = listOf(
        CompiledField.Builder("allow", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("disallowReason", DisallowMergeCallReason.type)
    .build(),
      CompiledField.Builder("maximumCallParticipants", GraphQLInt.type.notNull())
    .build()
    )

    private val __allowDirectCallTransfer = listOf(
        CompiledField.Builder("allow", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("disallowReason", DisallowDirectCallTransferReason.type)
    .build()
    )

    private val __allowWarmCallTransfer = listOf(
        CompiledField.Builder("allow", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("disallowReason", DisallowWarmCallTransferReason.type)
    .build()
    )

    /**
     * These three permission fields are non-null and each carries its own nested selection. They
     * are selected only through the ProviderOrganization fragment.
     */
    private val __onProviderOrganization = listOf(
        CompiledField.Builder("allowMergeCall", AllowMergeCallPermission.type.notNull())
    .selections(__allowMergeCall)
    .build(),
      CompiledField.Builder("allowDirectCallTransfer", AllowDirectCallTransferPermission.type.notNull())
    .selections(__allowDirectCallTransfer)
    .build(),
      CompiledField.Builder("allowWarmCallTransfer", AllowWarmCallTransferPermission.type.notNull())
    .selections(__allowWarmCallTransfer)
    .build()
    )

    /**
     * Every organization returns __typename and id. Only those whose __typename is
     * ProviderOrganization also return the three permission objects.
     */
    private val __organizations = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
    .selections(__onProviderOrganization)
    .build()
    )

    /**
     * organizations is a nullable list of non-null items, so the whole list may be absent even
     * though no entry in it is null.
     */
    private val __account = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledField.Builder("organizations", Organization.type.notNull().list())
    .selections(__organizations)
    .build()
    )

    private val __me = listOf(
        CompiledField.Builder("account", Account.type.notNull())
    .selections(__account)
    .build()
    )

    private val __threadForCall = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build()
    )

    private val __potentialDuplicateContacts = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build()
    )

    /**
     * potentialDuplicateContacts is a non-null list whose entries are reduced to id and
     * __typename, beside the non-null hasPotentialDuplicateContacts flag.
     */
    private val __entity = listOf(
        CompiledField.Builder("hasPotentialDuplicateContacts", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("potentialDuplicateContacts", Entity.type.notNull().list().notNull())
    .selections(__potentialDuplicateContacts)
    .build(),
      CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("voiceCall", VoiceCall.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("callSID", CompiledVariable("callSID")).build(),
        CompiledArgument.Builder("includeInactiveParticipants", CompiledVariable("includeInactiveParticipants")).build(),
        CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build()
    ))
    .selections(__voiceCall)
    .build(),
      CompiledField.Builder("me", Me.type.notNull())
    .selections(__me)
    .build(),
      CompiledField.Builder("threadForCall", Thread.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("callSID", CompiledVariable("callSID")).build()
    ))
    .selections(__threadForCall)
    .build(),
      CompiledField.Builder("entity", Entity.type.notNull())
    .condition(listOf(
        CompiledCondition("includeEntity", false)
    ))
    .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("entityId")).build()
    ))
    .selections(__entity)
    .build()
    )
}
