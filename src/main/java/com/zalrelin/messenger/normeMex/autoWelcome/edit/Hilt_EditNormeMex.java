/*
 * Gives EditNormeMex, a BaseFragmentWithInsets, its Hilt fragment component and routes injection
 * through EditNormeMexInjector. componentManager builds the manager on its first call with
 * double-checked locking and caches it in a volatile field, and generatedComponent reads the
 * component from that manager. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory each wrap what the superclass returns, so contexts, inflated
 * views and ViewModels reach that component. Subclass code that reads injected fields must wait
 * until after onAttach.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EditNormeMex that wraps its context and injects its members exactly once, on the
 * first onAttach.
 */
public abstract class Hilt_EditNormeMex extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
    /**
     * Held for the instance's lifetime and never reset, so a retained instance keeps the context
     * from its first attach.
     */
    private ContextWrapper contextWrapper;
    private boolean contextCheckDisabled;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because the overriding getContext calls this method and
            // would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCheckDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Override to supply a different manager; componentManager caches whatever this returns.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((EditNormeMexInjector) generatedComponent()).injectEditNormeMex((EditNormeMex) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Returns null when detached, as a plain fragment would, unless the fix flag disabled that
        // check when the wrapper was built.
        if (super.getContext() == null && !this.contextCheckDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach comes first so the host context exists before it is wrapped and
        // before injection needs the component.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is allowed only for the same activity as the stored wrapper; otherwise
        // this fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
