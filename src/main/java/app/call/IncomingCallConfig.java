/*
 * Exposes a fully qualified class name as a public static String.
 */
package app.call;

public final class IncomingCallConfig {

    public static String INCOMING_CALL_CLASS_NAME =
            "com.zalrelin.messenger.audioCall.incoming.m";
}
