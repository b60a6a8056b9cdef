/*
 * Attaches a Hilt component to an activity built on BaseProgressActivity. componentManager()
 * creates the component manager lazily with double-checked locking, and generatedComponent() goes
 * through it. A context-available listener registered in the constructor calls injectOnce, which
 * injects the activity as a NetworkActivity once per instance through injectNetworkActivity.
 * onCreate gets the SavedStateHandleHolder when the application is a GeneratedComponentManager,
 * and onDestroy clears it.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

abstract class NetworkActivityBase extends BaseProgressActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free read in componentManager() never sees a half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Becomes true before injecting, so repeated injectOnce calls do nothing.
     */
    private boolean injected = false;
    /**
     * Private monitor, so outside code that locks on the activity cannot block manager creation.
     */
    private final Object lock = new Object();
    /**
     * Obtained during onCreate and cleared during onDestroy.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponent;

    NetworkActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                NetworkActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Runs only for a GeneratedComponentManager application. Otherwise viewModelComponent remains null and
        // onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras are set only on a holder that reports isInvalid, so a valid holder keeps the
            // extras it has.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // This check inside the lock keeps two threads that both saw null from building
                // separate managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called at most once by componentManager().
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // Subclasses may override injectOnce without calling super, which skips this injection
        // entirely.
        if (!this.injected) {
            this.injected = true;
            ((NetworkActivityInjector) generatedComponent()).injectNetworkActivity((NetworkActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, during creation and not in the constructor.
        initComponentLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy, null-checked because the field stays null for applications that are not
        // GeneratedComponentManager.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
