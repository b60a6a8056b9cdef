package com.zalrelin.messenger.clinic.myPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import rj.f_2;
import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for the preferences fragment. It sets up the component, the context wrapper and field
 * injection before the subclass uses them.
 */
public abstract class Hilt_ProviderPreferences extends BaseFragment implements c_2 {
    private volatile f_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Set on the first attach, so only one of the two onAttach overloads performs injection.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableGetContextFix = nj.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile read skips the lock once a manager exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public final f_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectFragment() {
        // The flag is set before the call, so a repeat or re-entrant call never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((ProviderPreferencesComponent) h0()).injectFragment((ProviderPreferences) e_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached this returns null unless the flag read at first attach says otherwise.
        // The wrapper is built once, from the first attached context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // tj.c_2
    public final Object h0() {
        return componentManager().h0();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The wrapper is created before injection, so it already exists while injection runs.
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This passes on first attach, when no wrapper is cached yet. A later attach must match
        // the cached activity, or it fails with this message.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
