/*
 * Holds the arguments for creating a thread as an Apollo GraphQL input object. Only organizationID
 * is required; every other field defaults to Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the serialized input, while Optional.Present(null) sends
 * an explicit null; that is why each Optional wraps a nullable type.
 */
data class CreateThreadInput(
    val associateThreadWithEntityIDs: Optional<List<String>?> = Optional.Absent,
    val createForContactInfo: Optional<ContactInfoInput?> = Optional.Absent,
    val entityInfo: Optional<EntityInfoInput?> = Optional.Absent,
    val fromEndpointAddressableValue: Optional<String?> = Optional.Absent,
    val method: Optional<CreateThreadMethod?> = Optional.Absent,
    val msg: Optional<MessageInput?> = Optional.Absent,
    val organizationID: String,
    val sendInvite: Optional<Boolean?> = Optional.Absent,
    val subject: Optional<String?> = Optional.Absent,
    val toExistingEndpointAddressableValues: Optional<List<String>?> = Optional.Absent,
    val toNewContactValues: Optional<List<CreateContactValueInput>?> = Optional.Absent,
    val uuid: Optional<String?> = Optional.Absent,
)
