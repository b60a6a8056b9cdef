/*
 * Flow collector that writes the id of each emitted result's nested group into a shared atomic
 * reference, so the last emission's id remains.
 */
package com.zalrelin.messenger.communication.network.jobs

import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class SaveNormemexWorkerPerformWorkCurrentResponderIdClosure(private val id: AtomicReference<String?>) : FlowCollector<ModifyNormeMexMutation.NormeMexGroup> {
	override suspend fun emit(group: ModifyNormeMexMutation.NormeMexGroup) {
		id.set(group.normeMexGroup.id)
	}
}
