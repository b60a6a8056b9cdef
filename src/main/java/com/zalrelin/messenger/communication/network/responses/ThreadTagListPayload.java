/*
 * Maps a GraphQL response whose data holds a thread plus a tag response listing tag names as
 * strings.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class ThreadTagListPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Thread thread;
        public ThreadTagListResponse threadTags;
    }

    public class ThreadTagListResponse extends GraphQlResponse {
        public List<String> items;
    }
}
