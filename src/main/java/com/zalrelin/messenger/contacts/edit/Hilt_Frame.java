/*
 * Adds dependency injection beneath BaseFragment for Frame. The first attach caches a wrapper of
 * the host context plus the get-context flag. It then fetches the component from the lazily built
 * manager and injects through FrameInjector, while repeated attaches reuse the wrapper and skip
 * injection. getContext, the layout inflater and the view model factory are all routed through
 * Hilt helpers.
 */
package com.zalrelin.messenger.contacts.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that builds its component on first use and injects Frame once.
 */
public abstract class Hilt_Frame extends com.zalrelin.messenger.base.BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while the component manager is being created.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can extend this base.
     */
    Hilt_Frame() {}

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context when the wrapper is created, not on each getContext
            // call.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Marked first, so an injection that re-enters this method returns immediately.
            this.injected = true;
            ((FrameInjector) generatedComponent()).inject((Frame) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host is gone and the fix is active; with the fix disabled, a
        // detached fragment still hands back the cached wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is given to Hilt as the delegate for this fragment's view model
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Both attach overloads repeat these two steps. The guards make a second run a no-op, so
        // one attach builds one wrapper and injects once.
        injectFragment();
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
        // True on the first attach, when there is no wrapper, or when the wrapper resolves to the
        // activity being attached now.
        boolean flag = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
