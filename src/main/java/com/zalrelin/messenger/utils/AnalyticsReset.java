/*
 * Offers a static run() whose body takes no action and returns at once.
 */
package com.zalrelin.messenger.utils;

public class AnalyticsReset {
    public static void run() {
    }
}
