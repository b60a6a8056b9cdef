/*
 * Server model of a saved thread query, holding its display and notification settings, counts and
 * threads in public fields with no methods.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("ParcelCreator")
public class SavedThreadQuery extends Node {
    public String title;
    public String deeplink;
    public boolean notificationsEnabled;
    public String query;

    public String notificationSettingsTitle;
    public String notificationSettingsDescription;
    public boolean allowUpdateNotificationsEnabled;

    /**
     * unread and total are int counts that stay 0 until set.
     */
    public int unread;
    public int total;

    private long lastSeenThreadItemTimestamp;

    public ThreadConnection threads;
    public List<ThreadAction> availableSwipeActions;
}
