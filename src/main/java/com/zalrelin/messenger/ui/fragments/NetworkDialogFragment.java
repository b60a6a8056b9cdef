/*
 * Gives dialog fragments a NetworkMonitor, built in onAttach, that takes Retrofit calls through
 * trackRequest. The monitor is started in onResume, stopped in onPause and cleared in onDestroy.
 * Its onPoll callback is forwarded to the overridable onNetworkResumed hook.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalrelin.messenger.utils.NetworkMonitor;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkDialogFragment extends AppCompatDialogFragment implements NetworkMonitor.NetworkListener {

    private NetworkMonitor requestLifecycle;

    protected <T> void trackRequest(Call<T> call, Callback<T> callback) {
        // Before onAttach the monitor is null, so a call tracked then is neither enqueued nor
        // handed to its callback.
        if (requestLifecycle != null) {
            requestLifecycle.enqueue(call, callback);
        }
    }

    /**
     * Empty hook that subclasses override to react each time the monitor calls onPoll.
     */
    protected void onNetworkResumed() {
    }

    @Override
    public void onPoll() {
        onNetworkResumed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requestLifecycle = new NetworkMonitor(this, NetworkDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        if (requestLifecycle != null) {
            requestLifecycle.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (requestLifecycle != null) {
            requestLifecycle.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requestLifecycle != null) {
            requestLifecycle.start();
        }
    }
}
