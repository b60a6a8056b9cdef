/*
 * Gives the login resend-code fragment its Hilt dependency injection, sitting between BaseFragment
 * and LoginResendCodeFragment. When either onAttach overload runs, it wraps the host context once
 * and then injects the fragment through LoginFragmentComponent, which it gets from a
 * FragmentComponentManager built lazily on first use. getContext and onGetLayoutInflater hand out
 * contexts wrapped around this fragment, and the default view-model factory is routed through
 * Hilt. The cached wrapper, the injected flag and the single manager are shared state, and
 * attaching again to a different activity is refused.
 */
package com.zalrelin.messenger.login;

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

public abstract class Hilt_LoginResendCodeFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first need and kept after detach;
     * onAttach(Activity) compares its activity with any new host.
     */
    private ContextWrapper componentContext;
    /**
     * Read from a Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * cached wrapper after the base context has gone null.
     */
    private boolean fallbackContextAllowed;
    /**
     * Volatile so that a thread seeing it non-null in componentManager's unlocked check also sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag lets only the first call inject.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // The null check above limits this to one run per instance, so a later attach keeps
            // the first wrapper, which the activity check in onAttach(Activity) relies on.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the first call finds null, takes the lock, checks again and builds
     * the manager, and later calls return it without locking; two racing first calls still create
     * just one manager.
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
     * Called only from componentManager, at most once per instance; a subclass may override it to
     * supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the inject call, so the cast to LoginFragmentComponent and
            // the injection happen at most once per instance.
            injected = true;
            ((LoginFragmentComponent) generatedComponent()).inject(((LoginResendCodeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Example: before attach the base context is null and the flag is still false, so null comes
     * back; once attached, the wrapper comes back; after detach, the wrapper comes back only if
     * the flag was read as true.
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
     * Passes the framework's default factory to Hilt as the fallback, so view models that Hilt
     * does not provide are still made by the default factory.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The base runs first so that super.getContext() is set before initializeContext wraps it.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    /**
     * Each call builds a fresh wrapper from the inflater's own context, so views inflated for this
     * fragment carry a context tied to it rather than the bare host.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Builds the component manager if needed and returns its component; injectFragment casts this
     * result.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // A wrapper left by an earlier attach must belong to this same activity; for example,
        // attached to A, detached, then attached to B gives a mismatch and checkState throws.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
