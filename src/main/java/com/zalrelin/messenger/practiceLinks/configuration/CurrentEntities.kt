/*
 * Finds the session organization's own entry in its entity list, matched by the organization's id,
 * and converts it to a SimpleEntity.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toSimpleEntity

fun currentEntity(): SimpleEntity {
    return findCurrentEntity()
}

/**
 * Returns a one-item list when a match exists, or an empty list otherwise.
 */
fun currentEntities(): List<SimpleEntity> {
    val entity = Session.getOrganization().entities.find { it.id == Session.getOrganization().id }
    return entity?.let { mutableListOf(it.toSimpleEntity()) } ?: ArrayList()
}

/**
 * Throws NoSuchElementException when no entity shares the organization's id.
 */
private fun findCurrentEntity(): SimpleEntity {
    return Session.getOrganization().entities.first { it.id == Session.getOrganization().id }.toSimpleEntity()
}
