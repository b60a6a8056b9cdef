/*
 * Wraps the response whose data holds a single saved thread query.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SavedThreadQueryPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public SavedThreadQuery savedThreadQuery;
    }
}
