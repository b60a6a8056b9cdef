/*
 * Payload listing saved messages grouped into titled sections. It does not override
 * getGraphQlResponse, so it keeps the superclass behaviour.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class SavedMessageSectionPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public List<SavedMessageSection> savedMessages;
    }

    public static class SavedMessageSection extends GraphQlResponse {
        public List<SavedMessage> messages;
        public String title;
    }
}
