/*
 * Flow collector that stores each emitted group's id in a shared atomic reference; a later
 * emission replaces it, including with null.
 */
package com.zalrelin.messenger.communication.network.jobs

import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class SaveNormemexWorkerPerformWorkCurrentResponderIdClosure2(private val id: AtomicReference<String?>) : FlowCollector<NormeMexGroup> {
	override suspend fun emit(group: NormeMexGroup) {
		id.set(group.id)
	}
}
