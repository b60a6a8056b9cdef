/*
 * Targets a list of page IDs in one organization, with a resolve flag. The list is kept by
 * reference.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class ResolvePageInput {
    public final String organizationID;
    public final List<String> pageIDs;
    public final boolean resolve;

    public ResolvePageInput(String organizationID,
                            List<String> pageIDs,
                            boolean resolve) {
        this.organizationID = organizationID;
        this.pageIDs = pageIDs;
        this.resolve = resolve;
    }
}
