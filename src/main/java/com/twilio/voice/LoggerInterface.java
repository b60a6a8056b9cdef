package com.twilio.voice;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface LoggerInterface {
    /**
     * @param parameters of type {@link LogParameters}
     */
    void log(LogParameters parameters);
}
