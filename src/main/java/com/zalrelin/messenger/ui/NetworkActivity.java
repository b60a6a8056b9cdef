/*
 * Ties a NetworkMonitor to the activity lifecycle. It is created in onCreate with this activity as
 * the listener, started in onResume, stopped in onPause and cleared in onDestroy. Each onPoll
 * callback calls retryLoad, which does nothing unless a subclass overrides it.
 */
package com.zalrelin.messenger.ui;

import android.os.Bundle;

import com.zalrelin.messenger.utils.NetworkMonitor;

public class NetworkActivity extends NetworkActivityBase implements NetworkMonitor.NetworkListener {
    /**
     * Package-private so NetworkActivityMembersInjector can assign it.
     */
    com.zalrelin.messenger.utils.AnalyticsTracker analytics;
    private NetworkMonitor networkMonitor;

    protected void retryLoad() {
    }

    @Override
    public void onPoll() {
        retryLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The monitor exists only after onCreate, and onPause, onResume and onDestroy all rely on
        // it.
        this.networkMonitor = new NetworkMonitor(this, "NetworkActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.networkMonitor.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.networkMonitor.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkMonitor.start();
    }
}
