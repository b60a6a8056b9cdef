package com.zalrelin.messenger.domain.apollo.type

/**
 * @param order Desired order of custom fields
 */
data class ModifyManagedCustomFieldsOrderInput(val order: List<ManagedCustomFieldIDAndOrdinal>)
