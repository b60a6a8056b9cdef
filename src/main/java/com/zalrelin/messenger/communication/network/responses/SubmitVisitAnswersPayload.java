/*
 * Wraps the submitVisitAnswers result, a GraphQlResponse that adds the ids of questions with
 * errors and an error code.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class SubmitVisitAnswersPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public SubmitVisitAnswersPayloadResponse submitVisitAnswers;

    }
    public static class SubmitVisitAnswersPayloadResponse extends GraphQlResponse {
        public List<String> errorQuestionIDs;
        public SubmitVisitAnswersErrorCode errorCode;
    }
}
