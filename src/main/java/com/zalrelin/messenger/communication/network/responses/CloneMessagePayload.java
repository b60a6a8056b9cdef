/*
 * GraphQL payload for a clone-message call, carrying the cloned thread item, alert strings and an
 * error code under data.cloneMessage.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class CloneMessagePayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public CloneMessageResponse cloneMessage;
    }

    public static class CloneMessageResponse extends GraphQlResponse {
        public ThreadItem threadItem;
        public List<String> alerts;
        public CloneMessageErrorCode errorCode;
    }
}
