/*
 * Declares the PatientOrganization object type, keyed by its id field and implementing the Node
 * and Organization interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PatientOrganization {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PatientOrganization").keyFields(listOf("id")).interfaces(listOf(Node.type,
                    Organization.type)).build()
    }
}
