package com.zalrelin.messenger.normeMex.autoWelcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for AutoRespondersFragment that wraps its context and injects its members exactly once, on
 * the first onAttach.
 */
public abstract class Hilt_AutoRespondersFragment extends BaseFragmentWithInsets implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean contextCheckDisabled;
    private volatile f_2 componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Built only once. Later calls keep the first wrapper, even if super.getContext() has changed
     * since.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.contextCheckDisabled = nj.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile read skips the lock after the first call, and the lock
     * makes sure only one manager is ever created.
     */
    public final f_2 getComponentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Both onAttach overloads reach this. The flag stops a repeat attach from injecting again.
     */
    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AutoRespondersFragmentInjector) h0()).injectAutoRespondersFragment((AutoRespondersFragment) e_2.a(this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the check was turned off when the wrapper was built.
        if (super.getContext() == null && !this.contextCheckDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context derived from this fragment, not the bare host.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the one behind the stored wrapper fails this
        // check. The first attach passes because the wrapper is null.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
