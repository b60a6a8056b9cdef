package com.zalrelin.messenger.accountManagement;

import android.content.Context;
import android.os.Bundle;

import com.zalrelin.messenger.ui.BaseProgressActivity;

import rj.g_2;

/**
 * Base activity that lazily builds its component manager and injects members once.
 */
public abstract class Hilt_NavHostActivity extends BaseProgressActivity implements tj.c_2 {
    private volatile rj.a_2 componentManager;
    private final Object lock = new Object();
    private g_2 lifecycleComponent;
    /**
     * Set before injecting so a second context callback does not inject twice.
     */
    private boolean injected = false;

    Hilt_NavHostActivity() {
        setupInjection();
    }

    // Injects members as soon as the activity has a context.
    private void setupInjection() {
        // Injection runs on context availability, before subclass onCreate code reads injected
        // fields.
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_NavHostActivity.this.inject();
            }
        });
    }

    private void initLifecycleComponent() {
        // The lifecycle component is only created when the application implements tj.b_2;
        // otherwise it stays null.
        if (getApplication() instanceof tj.b_2) {
            lifecycleComponent = getComponentManager().b();
            if (lifecycleComponent.b()) {
                lifecycleComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rj.a_2 getComponentManager() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built instance.
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected rj.a_2 createComponentManager() {
        return new rj.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NavHostActivityInjector) h0()).injectActivity((NavHostActivity) tj.e_2.a(this));
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the lifecycle component is built after the activity is
        // created.
        super.onCreate(savedInstanceState);
        initLifecycleComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application did not implement tj.b_2, so it is skipped.
        if (lifecycleComponent != null) {
            lifecycleComponent.a();
        }
    }
}
