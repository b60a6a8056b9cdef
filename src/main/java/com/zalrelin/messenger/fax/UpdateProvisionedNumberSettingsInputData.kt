/*
 * Holds the fields of one provisioned-number settings change and turns them into the GraphQL input
 * for a given number. Every field defaults to Optional.Absent, so only the fields a caller sets
 * are sent. The organization ID is not stored; it is read from the session each time toInput runs.
 */
package com.zalrelin.messenger.fax

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.IDInput
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput

/**
 * Most fields are var so a caller can fill them in step by step. groupKey, phoneTreeID and
 * voicemailUserMediaID are val and can only be set through the constructor or copy.
 */
data class UpdateProvisionedNumberSettingsInputData(
    var addEntityTags: Optional<List<String>> = Optional.Absent,
    var addMemberEntityIDs: Optional<List<String>> = Optional.Absent,
    var addTags: Optional<List<String>> = Optional.Absent,
    var autoAssignConversations: Optional<BooleanInput> = Optional.Absent,
    val groupKey: Optional<String> = Optional.Absent,
    var label: Optional<StringInput> = Optional.Absent,
    val phoneTreeID: Optional<String> = Optional.Absent,
    var removeEntityTags: Optional<List<String>> = Optional.Absent,
    var removeMemberEntityIDs: Optional<List<String>> = Optional.Absent,
    var removeTags: Optional<List<String>> = Optional.Absent,
    var setOwner: Optional<String> = Optional.Absent,
    val voicemailUserMediaID: Optional<IDInput> = Optional.Absent,
    var silenceUnknownCallers: Optional<BooleanInput> = Optional.Absent,
) {

    /**
     * Passes every field through unchanged and adds the given provisionedNumber plus the session's
     * current organization ID.
     */
    fun toInput(provisionedNumber: String): UpdateProvisionedNumberSettingsInput {
        return UpdateProvisionedNumberSettingsInput(
            addEntityTags = addEntityTags,
            addMemberEntityIDs = addMemberEntityIDs,
            addTags = addTags,
            autoAssignConversations = autoAssignConversations,
            groupKey = groupKey,
            label = label,
            organizationID = Session.getOrganizationId(),
            phoneTreeID = phoneTreeID,
            provisionedNumber = provisionedNumber,
            removeEntityTags = removeEntityTags,
            removeMemberEntityIDs = removeMemberEntityIDs,
            removeTags = removeTags,
            setOwner = setOwner,
            silenceUnknownCallers = silenceUnknownCallers,
            voicemailUserMediaID = voicemailUserMediaID,
        )
    }
}
