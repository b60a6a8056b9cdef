/*
 * Holds one static token string, which setToken replaces and clearToken resets to null.
 */
package com.zalrelin.messenger.utils;

public class AppStateCleaner {
    private static String token;


    public static void setToken(String token) {
        AppStateCleaner.token = token;
    }

    public static void clearToken() {
        token = null;
    }
}
