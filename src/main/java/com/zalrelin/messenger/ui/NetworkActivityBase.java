package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Lazily builds a component manager and injects NetworkActivity members once, when the context
 * becomes available.
 */
abstract class NetworkActivityBase extends BaseProgressActivity implements tj.c_2 {
    /**
     * volatile makes the double-checked lock in getComponentManager publish a fully constructed
     * manager safely.
     */
    private volatile rj.a_2 componentManager;
    private boolean injected = false;
    private final Object lock = new Object();
    private rj.g_2 viewModelComponent;

    NetworkActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                NetworkActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Runs only for a tj.b_2 application. Otherwise viewModelComponent remains null and
        // onDestroy skips it.
        if (getApplication() instanceof tj.b_2) {
            this.viewModelComponent = getComponentManager().b();
            if (this.viewModelComponent.b()) {
                this.viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rj.a_2 getComponentManager() {
        // The recheck inside the lock ensures createComponentManager runs once despite concurrent
        // callers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, invoked at most once, while holding the lock.
     */
    protected rj.a_2 createComponentManager() {
        return new rj.a_2(this);
    }

    protected void injectOnce() {
        // Subclasses override this and add listeners that reach the same method, so the flag
        // prevents double injection.
        if (!this.injected) {
            this.injected = true;
            ((NetworkActivityInjector) h0()).injectNetworkActivity((NetworkActivity) tj.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy, null-checked because the field stays null for applications that are not
        // tj.b_2.
        rj.g_2 viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.a();
        }
    }
}
