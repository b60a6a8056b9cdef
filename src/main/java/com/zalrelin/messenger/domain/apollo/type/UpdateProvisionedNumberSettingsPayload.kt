/*
 * Holds only the Apollo ObjectType for this payload name; the class has no instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateProvisionedNumberSettingsPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UpdateProvisionedNumberSettingsPayload").build()
    }
}
