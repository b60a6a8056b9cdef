/*
 * Holds one page of visit category edges together with its page info.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class VisitCategoryConnection {
    public List<VisitCategoryEdge> edges;
    public PageInfo pageInfo;
}
