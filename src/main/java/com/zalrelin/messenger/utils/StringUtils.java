package com.zalrelin.messenger.utils;

import android.text.TextUtils;

/**
 * Small string checks of the contact screens: blank text and a person's full name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty, or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    /** First and last name joined by a space, leaving out a blank part; empty when both are blank. */
    public static String fullName(String firstName, String lastName) {
        StringBuilder name = new StringBuilder();
        if (!isBlank(firstName)) {
            name.append(firstName.trim());
        }
        if (!isBlank(lastName)) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName.trim());
        }
        return name.toString();
    }
}
