// Stand-in for the Twilio Voice SDK: a call's error (connect failure, cancel, disconnect).
package com.twilio.voice;

public class CallException extends VoiceException {
    public static final int EXCEPTION_CONNECTION_ERROR = 31005;
    public static final int EXCEPTION_CALL_CANCELLED = 31008;
    public static final int EXCEPTION_SIGNALING_CONNECTION_DISCONNECTED = 53001;

    CallException(int errorCode, String message, String explanation) {
        super(errorCode, message, explanation);
    }
}
