/*
 * Scheduled message error codes; only SCHEDULED_MESSAGE_ERROR exists.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum ScheduleMessageErrorCode {
    SCHEDULED_MESSAGE_ERROR
}
