/*
 * Names an organization and a list of thread IDs whose pages are to be resolved. The list is kept
 * by reference.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class ResolvePagesForThreadsInput {
    public final String organizationID;
    public final List<String> threadIDs;

    public ResolvePagesForThreadsInput(String organizationID,
                                       List<String> threadIDs) {
        this.organizationID = organizationID;
        this.threadIDs = threadIDs;
    }
}
