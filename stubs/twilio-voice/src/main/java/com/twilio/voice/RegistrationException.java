// Stand-in for the Twilio Voice SDK: an error of push registration.
package com.twilio.voice;

public class RegistrationException extends VoiceException {
    public static final int EXCEPTION_REGISTRATION_ERROR = 31301;

    RegistrationException(int errorCode, String message, String explanation) {
        super(errorCode, message, explanation);
    }
}
