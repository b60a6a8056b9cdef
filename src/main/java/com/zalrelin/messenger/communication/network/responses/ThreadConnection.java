/*
 * Holds one page of thread results, with counts, display texts, edges and page info. getEmptyState
 * falls back to GENERIC when the JSON gave no empty-state type.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class ThreadConnection {
    public int total;
    public String totalText;
    public String endOfResultsText;
    public List<ThreadEdge> edges;
    public PageInfo pageInfo;
    private ThreadConnectionEmptyStateType emptyState;

    public ThreadConnectionEmptyStateType getEmptyState() {
        return null == emptyState ? ThreadConnectionEmptyStateType.GENERIC : emptyState;
    }
}
