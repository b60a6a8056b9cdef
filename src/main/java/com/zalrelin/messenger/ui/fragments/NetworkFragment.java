/*
 * Gives BaseFragment subclasses a NetworkMonitor, built in onAttach, that takes Retrofit calls
 * through trackRequest. The monitor is started in onResume and stopped in both onPause and
 * onSaveInstanceState. It is cleared in onDestroy and set to null in onDetach. pauseRequests and
 * resumeRequests wrap stop and start, so subclasses can also call them outside these lifecycle
 * methods.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;

import com.zalrelin.messenger.utils.NetworkMonitor;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkFragment extends BaseFragment implements NetworkMonitor.NetworkListener {

    private NetworkMonitor requestLifecycle;

    public <T> void trackRequest(Call<T> call, Callback<T> callback) {
        // The monitor is null before onAttach and after onDetach, so a call tracked then is
        // ignored.
        if (requestLifecycle != null) {
            requestLifecycle.enqueue(call, callback);
        }
    }

    protected void pauseRequests() {
        if (requestLifecycle != null) {
            requestLifecycle.stop();
        }
    }

    protected void onNetworkResumed() {
    }

    protected void resumeRequests() {
        if (requestLifecycle != null) {
            requestLifecycle.start();
        }
    }

    @Override
    public void onPoll() {
        onNetworkResumed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requestLifecycle = new NetworkMonitor(this, NetworkFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        if (requestLifecycle != null) {
            requestLifecycle.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the monitor is dropped, later calls to trackRequest, pauseRequests and
        // resumeRequests do nothing.
        requestLifecycle = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeRequests();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pauseRequests();
    }
}
