/*
 * Base activity that lazily builds a Hilt activity component and injects NavHostActivity's members
 * once a context is available. The constructor registers a context listener that calls inject.
 * inject gets the component through componentManager and hands the activity to
 * NavHostActivityInjector. onCreate then fetches the saved-state holder from the same manager, and
 * onDestroy clears it. The manager is created at most once under a lock, and the injected flag
 * limits injection to a single run.
 */
package com.zalrelin.messenger.accountManagement;

import android.content.Context;
import android.os.Bundle;

import com.zalrelin.messenger.ui.BaseProgressActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_NavHostActivity extends BaseProgressActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager sees a fully built manager
     * on the fast path, without taking the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected = false;

    Hilt_NavHostActivity() {
        setupInjection();
    }

    // Injects members as soon as the activity has a context.
    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NavHostActivity.this.inject();
            }
        });
    }

    private void initLifecycleComponent() {
        // The lifecycle component is only created when the application implements GeneratedComponentManager;
        // otherwise it stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lifecycleComponent = componentManager().getSavedStateHandleHolder();
            // Supplies the default view model creation extras only when the holder reports itself
            // invalid; a valid holder keeps the extras it already has.
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector runs, so a repeated context callback or a subclass calling
            // inject again does nothing.
            injected = true;
            ((NavHostActivityInjector) generatedComponent()).injectActivity((NavHostActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, so view models can receive
        // injected dependencies, with the default factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application did not implement GeneratedComponentManager, so it is skipped.
        if (lifecycleComponent != null) {
            lifecycleComponent.clear();
        }
    }
}
