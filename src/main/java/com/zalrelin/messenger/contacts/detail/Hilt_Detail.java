/*
 * Base fragment layer that wraps the host context and injects the concrete Detail fragment from a
 * lazily built component. On attach, injectIfNeeded caches a wrapped context and a flag.
 * injectFragment then fetches the component through componentManager and calls
 * DetailInjector.inject once per instance. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so the fragment and the views it inflates see the wrapper.
 */
package com.zalrelin.messenger.contacts.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Detail extends com.zalrelin.messenger.base.BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and never reset; null means no attach has happened yet.
     */
    private android.content.ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private boolean injected = false;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager once
     * another thread has set it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if(componentManager == null) {
            Object obj = componentLock;
            synchronized(obj) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if(!injected) {
            // Set before inject runs, so a re-entrant call during injection does nothing.
            injected = true;
            ((DetailInjector) generatedComponent()).inject((Detail) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public android.content.Context getContext() {
        // When the fragment is detached and the fix is active, this reports no context; with the
        // fix disabled, execution falls through to the wrapper.
        if(super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(android.content.Context context) {

        super.onAttach(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        boolean flag = false;
        // Passes when no wrapper exists yet or the wrapper's activity is this one. For example,
        // reattaching to activity A after first attaching to A passes, while attaching to activity
        // B fails.
        if(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            flag = true;
        }
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
