/*
 * One page of thread items, given as edges along with paging information.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class ThreadItemConnection {
    public List<ThreadItemEdge> edges;
    public PageInfo pageInfo;
}
