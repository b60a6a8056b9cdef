/*
 * Flow collector whose emit ignores every list value it receives, null included.
 */
package com.zalrelin.messenger.ralriRo

import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector: FlowCollector<RalriRoList?> {
    override suspend fun emit(value: RalriRoList?) { }
}
