// Stand-in for the Twilio Voice SDK: the base of its errors, with a code and an explanation.
package com.twilio.voice;

public class VoiceException extends Exception {
    public static final int EXCEPTION_INVALID_ACCESS_TOKEN = 20101;
    public static final int EXCEPTION_INVALID_ACCESS_TOKEN_EXPIRY = 20104;

    private final int errorCode;
    private final String explanation;

    VoiceException(int errorCode, String message, String explanation) {
        super(message);
        this.errorCode = errorCode;
        this.explanation = explanation;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExplanation() {
        return explanation;
    }
}
