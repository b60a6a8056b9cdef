/*
 * Bundles an organization ID, a seen flag and per-thread watermarks into one read-state request.
 * Each watermark is a thread ID paired with the timestamp of its last message.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class MarkThreadsAsReadInput {
    public final String organizationID;
    public final boolean seen;
    public final List<ThreadWatermark> threadWatermarks;

    public MarkThreadsAsReadInput(String organizationID, boolean seen, List<ThreadWatermark> threadWatermarks){
        this.organizationID = organizationID;
        this.seen = seen;
        this.threadWatermarks = threadWatermarks;
    }
}
