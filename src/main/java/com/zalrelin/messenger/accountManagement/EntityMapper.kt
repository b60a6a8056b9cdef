/*
 * Converts each teammate entity from the query result into a SimpleEntity through its plain
 * entity, keeping list order; an empty input gives an empty list.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntity
import com.zalrelin.messenger.domain.apollo.TeammatesQuery

internal object EntityMapper : (List<TeammatesQuery.Entity>) -> List<SimpleEntity> {
    override fun invoke(input: List<TeammatesQuery.Entity>): List<SimpleEntity> {
        return input.map { it.plainEntity.fromPlainEntity() }
    }
}
