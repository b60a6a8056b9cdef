package com.zalrelin.messenger.domain.apollo.type

/**
 * @param order Desired order of contact lists
 */
data class ModifyContactListsOrderInput(val order: List<ContactListIDAndOrdinal>)
