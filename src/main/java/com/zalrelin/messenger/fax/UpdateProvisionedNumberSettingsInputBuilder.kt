package com.zalrelin.messenger.fax

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput

/**
 * Collects the settings a screen changes on one provisioned number. toInput builds the update
 * for that number in the current organization; a setting never set stays absent, so the server
 * leaves it as it is.
 */
class UpdateProvisionedNumberSettingsInputBuilder {
    private var label: Optional<String?> = Optional.Absent
    private var addTags: Optional<List<String>?> = Optional.Absent
    private var removeTags: Optional<List<String>?> = Optional.Absent
    private var addEntityTags: Optional<List<String>?> = Optional.Absent
    private var removeEntityTags: Optional<List<String>?> = Optional.Absent
    private var addMemberEntityIDs: Optional<List<String>?> = Optional.Absent
    private var removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent
    private var setOwner: Optional<String?> = Optional.Absent
    private var autoAssignConversations: Boolean? = null
    private var silenceUnknownCallers: Boolean? = null

    /** A present null label clears it. */
    fun setLabel(label: Optional<String?>) {
        this.label = label
    }

    fun setAddTags(tags: Optional<List<String>?>) {
        addTags = tags
    }

    fun setRemoveTags(tags: Optional<List<String>?>) {
        removeTags = tags
    }

    fun setAddEntityTags(tags: Optional<List<String>?>) {
        addEntityTags = tags
    }

    fun setRemoveEntityTags(tags: Optional<List<String>?>) {
        removeEntityTags = tags
    }

    fun setAddMemberEntityIDs(ids: Optional<List<String>?>) {
        addMemberEntityIDs = ids
    }

    fun setRemoveMemberEntityIDs(ids: Optional<List<String>?>) {
        removeMemberEntityIDs = ids
    }

    fun setSetOwner(ownerId: Optional<String?>) {
        setOwner = ownerId
    }

    /** Null leaves auto-assignment as it is. */
    fun setAutoAssignConversations(enabled: Boolean?) {
        autoAssignConversations = enabled
    }

    fun setSilenceUnknownCallers(enabled: Boolean) {
        silenceUnknownCallers = enabled
    }

    fun toInput(provisionedNumber: String) = UpdateProvisionedNumberSettingsInput(
        organizationID = Session.getOrganizationId(),
        provisionedNumber = provisionedNumber,
        label = if (label is Optional.Present) Optional.present(StringInput(value = label)) else Optional.Absent,
        addTags = addTags,
        removeTags = removeTags,
        addEntityTags = addEntityTags,
        removeEntityTags = removeEntityTags,
        addMemberEntityIDs = addMemberEntityIDs,
        removeMemberEntityIDs = removeMemberEntityIDs,
        setOwner = setOwner,
        autoAssignConversations = Optional.presentIfNotNull(autoAssignConversations?.let { BooleanInput(set = it) }),
        silenceUnknownCallers = Optional.presentIfNotNull(silenceUnknownCallers?.let { BooleanInput(set = it) }),
    )
}
