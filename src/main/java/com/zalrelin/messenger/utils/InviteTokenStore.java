package com.zalrelin.messenger.utils;

/**
 * Keeps the invite token that brought the user in, across restarts, until the account it was
 * meant for has used it.
 */
public final class InviteTokenStore {
    private static final String KEY_INVITE_TOKEN = "invite_token";

    private InviteTokenStore() {
    }

    public static void save(String token) {
        SharedPrefs.putString(KEY_INVITE_TOKEN, token);
    }

    public static String get() {
        return SharedPrefs.getString(KEY_INVITE_TOKEN);
    }

    public static void clear() {
        SharedPrefs.remove(KEY_INVITE_TOKEN);
    }
}
