/*
 * Sits between BaseFragmentWithInsets and CreateNewOrEdit to supply dependency injection.
 * Attaching builds a context wrapper once. It then pulls the component from a lazily created
 * FragmentComponentManager and injects this instance through CreateNewOrEditInjector a single
 * time. The wrapper is what getContext returns and what views inflated by this fragment receive.
 */
package com.zalrelin.messenger.contacts.edit;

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

public abstract class Hilt_CreateNewOrEdit extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach, or until the first getContext call that reaches
     * injectIfNeeded.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * Guards injectFragment and is never reset, so a fragment instance is injected at most once.
     */
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The fast path skips locking once the manager exists; the second check inside the lock
        // stops two threads from building two managers.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected hook that componentManager calls only inside its locked first-time path.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((CreateNewOrEditInjector) generatedComponent()).inject((CreateNewOrEdit) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null, so with the fix active this returns null
        // rather than a wrapper around a host that is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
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
        // Super runs first so that the host context exists before the wrapper is built from it.
        super.onAttach(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean flag = false;
        // Compares the activity behind the cached wrapper with the new one; a retained fragment
        // moved to another activity fails the check.
        if(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            flag = true;
        }
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
