/*
 * Predicate matching entities whose id equals the id passed at construction.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.conversation.SimpleEntity

internal class EntityIdMatcherCopy(val entityId: String) : (SimpleEntity) -> Boolean {
	override fun invoke(entity: SimpleEntity): Boolean {
		return entity.id == entityId
	}
}
