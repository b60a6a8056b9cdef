/*
 * Base fragment that wraps its context for Hilt and injects AutoRepliesFragmentCompose's members
 * when it attaches. Both onAttach overloads build the context wrapper through initContext and then
 * call inject. inject pulls the component from the lazily created FragmentComponentManager and
 * passes the fragment to AutoRepliesFragmentInjector. getContext and the layout inflater hand out
 * wrapped contexts, and view model creation is routed through Hilt's fragment factory. The null
 * check in initContext and the injected flag mean repeated attach calls build the wrapper and
 * inject only once.
 */
package com.zalrelin.messenger.normeMex.autoReply;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AutoRepliesFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
     * keeps returning the wrapper even after the base context has gone.
     */
    private boolean hiltContextAttached;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Builds the wrapper only once, so a later call reuses it, such as the one from the other
        // onAttach overload.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read while the base context is still present, because getContext needs
            // it later when that context may be null.
            hiltContextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field gives a fast unlocked read, and the second
        // check inside the lock stops a duplicate manager.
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector runs, so the second onAttach overload does not inject again.
            injected = true;
            ((AutoRepliesFragmentInjector) generatedComponent()).injectFragment((AutoRepliesFragmentCompose) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no base context and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hiltContextAttached) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, with the default factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, because getting the component needs the fragment
        // attached to a host.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper of itself, so views inflated for this fragment
        // resolve against the fragment's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Starts true, so the first attach, which has no wrapper yet, always passes the check
        // below.
        boolean sameContext = true;
        ContextWrapper currentWrapper = contextWrapper;
        // Fails only when a wrapper already exists and was built for a different activity, for
        // example when a retained fragment is attached to a new activity.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
