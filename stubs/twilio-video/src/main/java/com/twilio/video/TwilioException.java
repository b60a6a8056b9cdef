// Stand-in for the Twilio Video SDK: a room, track or participant error with its code.
package com.twilio.video;

/**
 * Carries a numeric error code, a message and an explanation; only this package can construct one.
 */
public class TwilioException extends Exception {
    public static final int ACCESS_TOKEN_INVALID_EXCEPTION = 20101;
    public static final int SIGNALING_CONNECTION_ERROR_EXCEPTION = 53000;
    public static final int SIGNALING_CONNECTION_DISCONNECTED_EXCEPTION = 53001;
    public static final int SIGNALING_CONNECTION_TIMEOUT_EXCEPTION = 53002;
    public static final int ROOM_NOT_FOUND_EXCEPTION = 53106;
    public static final int ROOM_ROOM_COMPLETED_EXCEPTION = 53118;
    public static final int PARTICIPANT_DUPLICATE_IDENTITY_EXCEPTION = 53205;
    public static final int MEDIA_CONNECTION_ERROR_EXCEPTION = 53405;

    private final int code;
    private final String explanation;

    TwilioException(int code, String message, String explanation) {
        super(message);
        this.code = code;
        this.explanation = explanation;
    }

    public int getCode() {
        return code;
    }

    public String getExplanation() {
        return explanation;
    }
}
