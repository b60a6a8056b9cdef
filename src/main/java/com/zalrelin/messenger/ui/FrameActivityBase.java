/*
 * Connects a Hilt component to an activity built on BaseProgressActivity. The first call to
 * componentManager() builds the component manager under a private lock, and generatedComponent()
 * delegates to it. A context-available listener added in the constructor runs injectOnce, which
 * injects members into the activity as a FrameActivity once per instance. When the application is
 * a GeneratedComponentManager, onCreate takes the SavedStateHandleHolder from the manager, and
 * onDestroy clears it.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class FrameActivityBase extends BaseProgressActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock still reads a completely constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Marked true before injecting, so a repeated injectOnce call is a no-op.
     */
    private boolean injected = false;
    /**
     * Dedicated lock object, so outside code that locks on the activity cannot block manager
     * creation.
     */
    private final Object lock = new Object();
    /**
     * Set in onCreate and released in onDestroy.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponent;

    /**
     * Subclasses may override this factory; componentManager() calls it at most once.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    FrameActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FrameActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Only a GeneratedComponentManager application gets this setup. Otherwise viewModelComponent stays null and
        // onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras are given only to a holder that reports isInvalid, so valid holders are left
            // unchanged.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Rechecked under the lock, so two threads that both saw null cannot each create a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The component is reached through generatedComponent(), which builds the manager on
            // the first call.
            this.injected = true;
            ((FrameActivityInjector) generatedComponent()).injectMembers((FrameActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is obtained during creation and not at
        // construction.
        initComponentLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local and null-checked because it stays null for applications that are not
        // GeneratedComponentManager.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
