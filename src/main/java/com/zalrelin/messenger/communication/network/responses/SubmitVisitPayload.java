/*
 * Wraps the submitVisit result, a GraphQlResponse that carries the returned thread, the ids of
 * questions with errors and an error code.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class SubmitVisitPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public SubmitVisitPayloadResponse submitVisit;
    }

    public static class SubmitVisitPayloadResponse extends GraphQlResponse {
        public Thread thread;
        public List<String> errorQuestionIDs;
        public SubmitVisitErrorCode errorCode;
    }
}
