/*
 * Wraps one response that carries both the Me data from MePayload and a saved thread query.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SavedThreadsAndSavedThreadQueryPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public MePayload.Me me;
        public SavedThreadQuery savedThreadQuery;
    }
}
