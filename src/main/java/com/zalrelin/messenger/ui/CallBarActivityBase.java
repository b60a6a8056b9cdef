package com.zalrelin.messenger.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Lazily builds its component manager and injects FrameActivityWithCallBar members once, when the
 * context becomes available.
 */
public abstract class CallBarActivityBase extends BaseProgressActivity implements tj.c_2 {
    /**
     * volatile is required so the double-checked lock in getComponentManager never hands out a
     * partly built manager.
     */
    private volatile rj.a_2 componentManager;
    private boolean injected = false;
    private final Object lock = new Object();
    private rj.g_2 viewModelComponent;

    /**
     * Overridable factory that is called at most once, inside the lock.
     */
    protected rj.a_2 createComponentManager() {
        return new rj.a_2(this);
    }

    CallBarActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                CallBarActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentLifecycle() {
        // Skipped unless the Application is a tj.b_2, which leaves viewModelComponent null for
        // onDestroy to ignore.
        if (getApplication() instanceof tj.b_2) {
            this.viewModelComponent = getComponentManager().b();
            if (this.viewModelComponent.b()) {
                this.viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rj.a_2 getComponentManager() {
        // Second null check under the lock stops two racing threads from each creating a manager.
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
        // Several context listeners may call this override, so the flag keeps injection to one
        // run.
        if (!this.injected) {
            this.injected = true;
            ((CallBarActivityInjector) h0()).injectMembers((FrameActivityWithCallBar) tj.e_2.a(this));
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
        // Local copy plus null check, since the field is never set for applications that are not
        // tj.b_2.
        rj.g_2 viewModelLifecycle = this.viewModelComponent;
        if (viewModelLifecycle != null) {
            viewModelLifecycle.a();
        }
    }
}
