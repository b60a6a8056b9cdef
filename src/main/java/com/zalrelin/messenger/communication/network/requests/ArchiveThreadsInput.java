/*
 * Immutable request payload with an organization ID, an archive flag and a list of thread
 * watermarks; the list reference is stored as given, not copied.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class ArchiveThreadsInput {
    public final String organizationID;
    public final boolean archive;
    public final List<ThreadWatermark> threadWatermarks;

    public ArchiveThreadsInput(String organizationID, boolean archive, List<ThreadWatermark> threadWatermarks) {
        this.organizationID = organizationID;
        this.archive = archive;
        this.threadWatermarks = threadWatermarks;
    }
}
