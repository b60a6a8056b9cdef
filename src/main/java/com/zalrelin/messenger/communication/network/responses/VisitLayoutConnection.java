/*
 * Holds one page of visit layout edges together with its page info.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class VisitLayoutConnection {
    public List<VisitLayoutEdge> edges;
    public PageInfo pageInfo;
}
