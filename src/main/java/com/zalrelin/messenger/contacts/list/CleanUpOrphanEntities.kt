/*
 * Removes every SimpleEntity that no RealmContactList references; the lookup and the delete run
 * inside one asynchronous Realm transaction, and the coroutine scope argument is not used.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.executeTransactionOnRealmAsync
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope

class CleanUpOrphanEntities : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeTransactionOnRealmAsync {
            deleteOrphanEntities(it)
        }
    }

    // Deletes every entity that is not referenced by any contact list
    private fun deleteOrphanEntities(realm: Realm) {
        val allLists = realm.where(RealmContactList::class.java).findAll()
        val involvedEntities = mutableListOf<SimpleEntity>()

        allLists.forEach { list ->
            involvedEntities.addAll(list.entities)
        }

        // Ids are gathered from all lists before the delete, and the match is on id, so an entity
        // shared by several lists appears more than once in the array and is still kept.
        realm.where(SimpleEntity::class.java).not().`in`("id", involvedEntities.map { it.id }.toTypedArray()).findAll().deleteAllFromRealm()
    }
}
