/*
 * GraphQL payload for scheduling a message. getGraphQlResponse returns data.scheduleMessage, or
 * null when data is missing. That response carries the scheduled messages and an error code.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class ScheduleMessagePayload extends GraphQlPayload {
    public Data data;

    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data == null) {
            return null;
        }

        return data.scheduleMessage;
    }

    public static class Data {
        public ScheduleMessagePayloadResponse scheduleMessage;
    }

    public static class ScheduleMessagePayloadResponse extends GraphQlResponse {
        public List<ScheduledMessage> scheduledMessages;
        public ScheduleMessageErrorCode errorCode;
    }
}
