package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Creates its component manager lazily and injects FrameActivity members once, when the context
 * becomes available.
 */
public abstract class FrameActivityBase extends BaseProgressActivity implements tj.c_2 {
    /**
     * volatile lets the double-checked lock in getComponentManager publish a fully constructed
     * manager to other threads.
     */
    private volatile rj.a_2 componentManager;
    private boolean injected = false;
    private final Object lock = new Object();
    private rj.g_2 viewModelComponent;

    /**
     * Overridable factory. It runs at most once, under lock.
     */
    protected rj.a_2 createComponentManager() {
        return new rj.a_2(this);
    }

    FrameActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                FrameActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Only a tj.b_2 application gets this setup. Otherwise viewModelComponent stays null and
        // onDestroy skips it.
        if (getApplication() instanceof tj.b_2) {
            this.viewModelComponent = getComponentManager().b();
            if (this.viewModelComponent.b()) {
                this.viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rj.a_2 getComponentManager() {
        // Double-checked, so createComponentManager runs once even if threads race here.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectOnce() {
        // Subclasses register extra listeners that call this same overridden method, so the flag
        // limits injection to one run.
        if (!this.injected) {
            this.injected = true;
            ((FrameActivityInjector) h0()).injectMembers((FrameActivity) tj.e_2.a(this));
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
        // Read into a local and null-checked because it stays null for applications that are not
        // tj.b_2.
        rj.g_2 viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.a();
        }
    }
}
