package com.zalrelin.messenger.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrelin.messenger.utils.Event;
import com.zalrelin.messenger.utils.EventObserver;

import kotlin.Unit;

/**
 * Activity-wide progress shared by an activity and its fragments. In STANDARD mode
 * showProgress/hideProgress drive the activity's full-screen progress (BaseProgressActivity); in
 * CUSTOM mode they go to customProgressState (also read as loading), which the screen shows on
 * its own progress view.
 */
public class ProgressViewModel extends ViewModel {
    public enum Mode {
        STANDARD,
        CUSTOM
    }

    private Mode mode = Mode.STANDARD;
    private final MutableLiveData<Event<Boolean>> standardProgressState = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> customProgressState = new MutableLiveData<>();

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void showProgress() {
        setProgressVisible(true);
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    public void show() {
        showProgress();
    }

    public void hide() {
        hideProgress();
    }

    private void setProgressVisible(boolean visible) {
        MutableLiveData<Event<Boolean>> target = mode == Mode.CUSTOM ? customProgressState : standardProgressState;
        target.setValue(new Event<>(visible));
    }

    /**
     * Progress for the activity's full-screen indicator (STANDARD mode).
     */
    public LiveData<Event<Boolean>> getStandardProgressState() {
        return standardProgressState;
    }

    /**
     * Progress for the screen's own indicator (CUSTOM mode).
     */
    public LiveData<Event<Boolean>> getCustomProgressState() {
        return customProgressState;
    }

    public LiveData<Event<Boolean>> getLoading() {
        return customProgressState;
    }

    /**
     * Switches to CUSTOM mode and shows or hides the given view as progress comes and goes.
     */
    public void bindCustomView(LifecycleOwner lifecycleOwner, View view) {
        setMode(Mode.CUSTOM);
        customProgressState.observe(lifecycleOwner, new EventObserver<>(visible -> {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
    }
}
