package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalrelin.messenger.utils.NetworkMonitor;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A bottom sheet whose subclasses give their content in onCreateContentView (they inflate it
 * themselves, with no container). Its requests (enqueueCall) run while the sheet is attached, as a
 * NetworkFragment's do: paused with it and dropped once it is destroyed.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements NetworkMonitor.NetworkListener {

    /** Created in onAttach; until then enqueueCall drops the call and the callback never runs. */
    private NetworkMonitor requestLifecycle;

    @Nullable
    protected abstract View onCreateContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView();
    }

    protected <T> void enqueueCall(Call<T> call, Callback<T> callback) {
        if (requestLifecycle != null) {
            requestLifecycle.enqueue(call, callback);
        }
    }

    @Override
    public void onPoll() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requestLifecycle = new NetworkMonitor(this, BaseBottomSheet.class.getSimpleName());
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
