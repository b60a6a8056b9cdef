package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import java.util.List;

/**
 * Body of a legacy GraphQL call: the request-level errors here, the operation's data in each
 * subclass. A subclass whose operation reports success and an error message returns it from
 * getGraphQlResponse.
 */
public class GraphQlPayload {
    public List<ResponseError> errors;

    /**
     * One entry of the body's "errors". type and userMessage are the server's own fields next to
     * the standard message.
     */
    public static class ResponseError {
        public String message;
        public String type;
        public String userMessage;
    }

    /**
     * The operation's result inside data, or null when the subclass has none to report.
     */
    public GraphQlResponse getGraphQlResponse() {
        return null;
    }

    /**
     * No request-level errors, and the operation's result (when there is one) says success.
     */
    public boolean isSuccess() {
        if (errors != null && !errors.isEmpty()) {
            return false;
        }
        GraphQlResponse response = getGraphQlResponse();
        return response == null || Boolean.TRUE.equals(response.success);
    }

    /**
     * The first request-level error (its user message when it has one), else the failed
     * operation's own message, else "".
     */
    public String getErrorMessage() {
        if (errors != null && !errors.isEmpty()) {
            ResponseError error = errors.get(0);
            String message = !TextUtils.isEmpty(error.userMessage) ? error.userMessage : error.message;
            return message != null ? message : "";
        }
        GraphQlResponse response = getGraphQlResponse();
        if (response != null && !Boolean.TRUE.equals(response.success) && response.errorMessage != null) {
            return response.errorMessage;
        }
        return "";
    }
}
