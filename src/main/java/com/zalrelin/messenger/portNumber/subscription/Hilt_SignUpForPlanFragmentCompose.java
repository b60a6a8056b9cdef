/*
 * Gives the sign-up-for-plan fragment its Hilt dependency injection between BaseFragment and
 * SignUpForPlanFragmentCompose. Attaching through either onAttach overload wraps the host context
 * once and injects via SignUpForPlanFragmentComponent, supplied by a FragmentComponentManager
 * built on first use under a lock. getContext and onGetLayoutInflater return contexts wrapped
 * around this fragment, and Hilt's factory wraps the default view-model factory. The wrapper, the
 * injected flag and the manager persist across detach, so attaching to a different activity is
 * rejected.
 */
package com.zalrelin.messenger.portNumber.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignUpForPlanFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached wrapper of the first host context; onAttach(Activity) checks each new host against
     * its activity.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from a Hilt flag when the wrapper is built; a true value keeps getContext returning
     * the wrapper after detach.
     */
    private boolean fallbackContextAllowed;
    /**
     * Volatile so that any thread passing the unlocked null check in componentManager gets a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures only the first injectFragment call from the two onAttach overloads injects.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // The null check keeps the first host's wrapper in place across later attaches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first caller locks, re-checks and builds the manager; racing first calls still produce
     * one manager, and later calls skip the lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Called only by componentManager, at most once per instance; subclasses may override it to
     * provide another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the inject call, so the cast to
            // SignUpForPlanFragmentComponent and the injection occur once.
            injected = true;
            ((SignUpForPlanFragmentComponent) generatedComponent()).inject(((SignUpForPlanFragmentCompose) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Example: unattached with the flag false returns null; attached returns the wrapper; after
     * detach, the wrapper is returned only if the flag was true.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !fallbackContextAllowed) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    /**
     * Hilt's factory receives the framework default as its fallback for view models it does not
     * supply.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The base attach runs first so initializeContext has a base context to wrap.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    /**
     * Each call creates a fresh wrapper from the inflater's context, so views inflated here carry
     * a context tied to this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Builds the manager if needed and returns its component for injectFragment to cast.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // For example, a wrapper made for activity A followed by an attach to B fails this test,
        // and checkState throws.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
