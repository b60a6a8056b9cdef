/*
 * Wires a Hilt component into an activity built on BaseProgressActivity. componentManager()
 * creates the component manager lazily under a lock, and generatedComponent() always reads through
 * it. The constructor registers a context-available listener that calls injectOnce, which injects
 * members into the activity as a FrameActivityWithCallBar once per instance. onCreate fetches the
 * SavedStateHandleHolder from the manager when the application is a GeneratedComponentManager, and
 * onDestroy clears that holder.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class CallBarActivityBase extends BaseProgressActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager written
     * by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Set before injecting, so later listener calls to injectOnce do nothing.
     */
    private boolean injected = false;
    /**
     * Private monitor for creating the manager, so outside code locking on the activity cannot
     * block it.
     */
    private final Object lock = new Object();
    /**
     * Fetched in onCreate and cleared in onDestroy.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponent;

    /**
     * Overridable factory; componentManager() calls it at most once per activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    CallBarActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CallBarActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Skipped unless the Application is a GeneratedComponentManager, which leaves viewModelComponent null for
        // onDestroy to ignore.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports isInvalid, so a holder that already
            // has them keeps them.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectOnce() {
        // Injection goes through generatedComponent(), so the first call also creates the
        // component manager.
        if (!this.injected) {
            this.injected = true;
            ((CallBarActivityInjector) generatedComponent()).injectMembers((FrameActivityWithCallBar) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the holder is fetched during creation and not in the
        // constructor.
        initComponentLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy plus null check, since the field is never set for applications that are not
        // GeneratedComponentManager.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
