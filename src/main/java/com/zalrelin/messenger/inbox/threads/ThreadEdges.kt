/*
 * Groups thread edges under a title; the edge list can be reassigned.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge

data class ThreadEdges(val title: String, var edges: List<ThreadEdge>)
