/*
 * Reads an update-assignments mutation response and sends the current thread's detail to the view
 * model. It looks for that thread in both the updated and the not-updated lists.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadAssignmentsCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateThreadAssignmentsMutation.Data>) {
        collectThreadAssignments(value)
    }

    private fun collectThreadAssignments(response: ApolloResponse<UpdateThreadAssignmentsMutation.Data>) {
        // Without updateThreadAssignments the method returns early and updateThreadDetail is never
        // called. A missing match further down, by contrast, passes null.
        val updateThreadAssignments = response.data?.updateThreadAssignments ?: return
        val threadsNotUpdated =
            updateThreadAssignments.threadsNotUpdated.orEmpty()
                .map { assignment -> assignment.threadDetail }
        val threadsUpdated =
            updateThreadAssignments.threadsUpdated.orEmpty()
                .map { assignment -> assignment.threadDetail }
        // Updated threads come first, so if an id appears in both lists, find returns the updated
        // entry.
        val allUpdatedThreads = threadsUpdated + threadsNotUpdated
        // Matching is by fragment id against model.getThreadId(). Null lists count as empty
        // through orEmpty.
        val threadDetailFragment = allUpdatedThreads.find { it.id == model.getThreadId() }
        model.updateThreadDetail(threadDetailFragment)
    }
}
