/*
 * Keeps the c of each emitted apply-schedule response in the AtomicReference passed in, where its
 * holder can read it.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.apollographql.apollo3.api.g_2
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyScheduleResultCollector(private val result: AtomicReference<ApplySelfServiceScheduleToResourceMutation.Data?>) :
    FlowCollector<g_2<ApplySelfServiceScheduleToResourceMutation.Data>> {

    override suspend fun emit(value: g_2<ApplySelfServiceScheduleToResourceMutation.Data>) {
        // Each emission overwrites the previous value, so only the last one remains.
        result.set(value.c)
    }
}
