/*
 * Response shape for archiving threads; the error code arrives as a raw string, not as an enum.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ArchiveThreadsPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public ArchiveThreadsResponse archiveThreads;
    }

    public static class ArchiveThreadsResponse extends GraphQlResponse {
        public String errorCode;
    }
}
