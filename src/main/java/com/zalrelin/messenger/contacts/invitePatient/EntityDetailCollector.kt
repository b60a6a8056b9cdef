/*
 * Flow collector that keeps the most recent emitted entity detail in a shared atomic reference and
 * then asks the view model to persist it.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class EntityDetailCollector<T>(
    private val ref: AtomicReference<EntityDetail?>,
    private val model: ViewModel
) :
    FlowCollector<T> {

    suspend fun storeEntityDetail(entityDetail: EntityDetail) {
        // The reference is updated before the database write, so it holds the new detail even if
        // that write suspends or throws.
        ref.set(entityDetail)
        model.updateDatabase(entityDetail)
    }

    override suspend fun emit(value: T) {
        // This cast is checked at runtime, so emitting anything that is not an EntityDetail throws
        // ClassCastException.
        storeEntityDetail(value as EntityDetail)
    }
}
