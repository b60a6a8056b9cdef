// Stand-in for the Twilio Voice SDK's entry point: dials calls (Call), registers a device for
// call pushes, and reads Twilio's call and cancel push messages (twi_message_type
// "twilio.voice.call" / "twilio.voice.cancel" with twi_call_sid, twi_from, twi_to and the
// URL-encoded custom parameters in twi_params) into call invites.
package com.twilio.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Voice {
    public enum RegistrationChannel { FCM, GCM }

    static final Set<Call> calls = new CopyOnWriteArraySet<>();
    private static LogLevel level = LogLevel.ERROR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    Voice() {
    }

    public static String getVersion() {
        return "6.6.0";
    }

    public static LogLevel getLogLevel() {
        return level;
    }

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    /**
     * Does nothing in this stub, unlike the SDK, which turns the sending of call insights to
     * Twilio on or off.
     */
    public static void enableInsights(boolean enable) {
    }

    public static void register(String accessToken, RegistrationChannel channel, String registrationToken,
                                RegistrationListener listener) {
        // Only a null or empty access token fails in this stub, and the channel is ignored;
        // nothing reaches Twilio, unlike the SDK, which registers with it and can fail on a token
        // it rejects.
        MAIN.post(() -> {
            if (accessToken == null || accessToken.isEmpty()) {
                listener.onError(new RegistrationException(VoiceException.EXCEPTION_INVALID_ACCESS_TOKEN,
                        "Invalid access token", "The access token is empty"), accessToken, registrationToken);
            } else {
                listener.onRegistered(accessToken, registrationToken);
            }
        });
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String registrationToken,
                                  UnregistrationListener listener) {
        // Always succeeds in this stub without reaching Twilio.
        MAIN.post(() -> listener.onUnregistered(accessToken, registrationToken));
    }

    /** The calls this process holds (not the SDK's: a test reads from them what reached the far end, such as digits). */
    public static Set<Call> callsForTest() {
        return java.util.Collections.unmodifiableSet(calls);
    }

    public static Call connect(Context context, ConnectOptions connectOptions, Call.Listener listener) {
        Map<String, String> params = connectOptions.getParams();
        Call call = new Call(null, null, params.get("To"), listener);
        calls.add(call);
        // Only a null or empty token is refused in this stub; the SDK also fails a call whose
        // token Twilio rejects.
        if (connectOptions.getAccessToken() == null || connectOptions.getAccessToken().isEmpty()) {
            calls.remove(call);
            MAIN.post(() -> listener.onConnectFailure(call, new CallException(VoiceException.EXCEPTION_INVALID_ACCESS_TOKEN,
                    "Invalid access token", "The access token is empty")));
        } else {
            call.dial(params);
        }
        return call;
    }

    public static Call connect(Context context, String accessToken, Call.Listener listener) {
        return connect(context, new ConnectOptions.Builder(accessToken).build(), listener);
    }

    /** True when the data is a Twilio call or cancel message, which the listener is then told of. */
    public static synchronized boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        if (!isCallMessage(data)) return false;
        String sid = data.get("twi_call_sid");
        String from = data.get("twi_from");
        String to = data.get("twi_to");
        Map<String, String> params = decodeParams(data.get("twi_params"));
        if ("twilio.voice.call".equals(data.get("twi_message_type"))) {
            listener.onCallInvite(new CallInvite(sid, from, to, params));
        } else {
            listener.onCancelledCallInvite(new CancelledCallInvite(sid, from, to, params),
                    new CallException(CallException.EXCEPTION_CALL_CANCELLED, "Call Cancelled", "The call was cancelled"));
        }
        return true;
    }

    public static boolean handleMessage(Context context, Bundle bundle, MessageListener listener) {
        return handleMessage(context, toMap(bundle), listener);
    }

    static boolean isCallMessage(Map<String, String> data) {
        if (data == null) return false;
        String type = data.get("twi_message_type");
        return ("twilio.voice.call".equals(type) || "twilio.voice.cancel".equals(type)) && data.get("twi_call_sid") != null;
    }

    static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) map.put(key, value.toString());
            }
        }
        return map;
    }

    private static Map<String, String> decodeParams(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }
}
