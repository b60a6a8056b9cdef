/*
 * Maps a GraphQL response carrying only the minimum app version string for video calling.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VideoCallingMinimumAppVersionPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public String videoCallingMinimumAppVersion;
    }
}
