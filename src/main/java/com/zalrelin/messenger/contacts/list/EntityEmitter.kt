/*
 * Applies each filtered-entity result for one list to the stored contact list and reports
 * progress. For every emitted result it loads the list by id, takes an unmanaged copy, drops the
 * entries selected by the matcher built from the entity id, adds the converted entity when the
 * result contains it, saves the copy back through ExistingListSaver and sets progress on the
 * placer worker.
 */
package com.zalrelin.messenger.contacts.list

import androidx.work.workDataOf
import com.zalrelin.messenger.contacts.list.EntityPlacer.Companion.EntitiesResult
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.conversation.fromContactEntity as toSimpleEntityFromContact
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeOnRealm
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EntityEmitter(
    private val placer: EntityPlacer,
    private val entityId: String
) : FlowCollector<EntitiesResult> {
    private var count = 0

    override suspend fun emit(value: EntitiesResult) {
        // Zero-based position of this emission; on the first result it is 0, so current_size
        // reported below is 1.
        val currentIndex = count++
        // the running index must not wrap around
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        val realm = RealmProvider.getRealm()
        val list = realm.where(RealmContactList::class.java)
            .equalTo("id", value.listId)
            .findFirst()
        if (list != null) {
            // Copy out before closing, since a managed object cannot be read once its Realm is
            // closed.
            val copyListFromRealm = realm.copyFromRealm(list)
            realm.close()
            val filtered =
                value.entities.firstOrNull { it.entity.contactEntity.id == entityId }
            val entityToBeAdded =
                filtered?.entity?.contactEntity?.toSimpleEntityFromContact()

            // No matching entity in the result: entries are only removed and nothing is added.
            if (entityToBeAdded == null) copyListFromRealm.entities.removeAll(
                EntityIdMatcher(entityId)
            )
            else {
                copyListFromRealm.entities.removeAll(
                    EntityIdMatcherCopy(entityId)
                )
                Timber.d(">>>>> adding entity ${entityToBeAdded.name} to list ${copyListFromRealm.name}")
                copyListFromRealm.entities.add(entityToBeAdded)
            }
            executeOnRealm(
                execute = ExistingListSaver(copyListFromRealm)
            )

            placer.setProgress(
                workDataOf(
                    "current_size" to currentIndex + 1,
                    "total_size" to value.totalAvailable,
                    "work_finished_for" to value.listId
                )
            )

        } else {
            // The Realm is closed on this path too, and no progress is reported for a list that is
            // not stored.
            realm.close()
        }

    }
}
