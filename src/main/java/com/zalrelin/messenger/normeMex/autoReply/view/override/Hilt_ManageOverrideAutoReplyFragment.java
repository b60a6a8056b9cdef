package com.zalrelin.messenger.normeMex.autoReply.view.override;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import tj.d_2;
import tj.e_2;

/**
 * Base for ManageOverrideAutoReplyFragment that wraps its context and injects its members exactly
 * once, on the first onAttach.
 */
public abstract class Hilt_ManageOverrideAutoReplyFragment extends BaseFragment implements tj.c_2 {
    private ContextWrapper contextWrapper;
    private boolean contextCheckDisabled;
    private volatile rj.f_2 componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Built only once. Later calls keep the first wrapper, even if super.getContext() has changed
     * since.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = rj.f_2.b(super.getContext(), this);
            this.contextCheckDisabled = nj.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    protected rj.f_2 createComponentManager() {
        return new rj.f_2(this);
    }

    /**
     * Both onAttach overloads reach this. The flag stops a repeat attach from injecting again.
     */
    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ManageOverrideAutoReplyInjector) h0()).injectManageOverrideAutoReplyFragment((ManageOverrideAutoReplyFragment) e_2.a(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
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

    /**
     * Double-checked locking. The volatile read skips the lock after the first call, and the lock
     * makes sure only one manager is ever created.
     */
    public final rj.f_2 getComponentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context derived from this fragment, not the bare host.
        return onGetLayoutInflater.cloneInContext(rj.f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the one behind the stored wrapper fails this
        // check. The first attach passes because the wrapper is null.
        d_2.c(contextWrapper == null || rj.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
