/*
 * Request value that sets the starred flag on a list of threads in one organization; the list
 * reference is stored as given and not copied, while starred is a primitive and so always true or
 * false.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class UpdateStarredForThreadsInput {

    private final String orgID;
    private final List<String> threadIDs;
    private final boolean starred;

    public UpdateStarredForThreadsInput(String orgID, List<String> threadIDs, boolean starred) {
        this.orgID = orgID;
        this.threadIDs = threadIDs;
        this.starred = starred;
    }
}
