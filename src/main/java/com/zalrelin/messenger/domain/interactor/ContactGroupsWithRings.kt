/*
 * Holds a nullable ralriRo list together with the list of contact group entities, both as
 * read-only properties.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList

class ContactGroupsWithRings(
    val ralriRo: RalriRoList?,
    val contactGroups: List<ContactGroupsQuery.Entity>
)
