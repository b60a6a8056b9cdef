/*
 * Gives the plan-subscription fragment its Hilt dependency injection between BaseFragment and
 * PlanSubscriptionFragmentCompose. On either onAttach overload it wraps the host context once and
 * injects through PlanSubscriptionFragmentComponent, which comes from a lazily created
 * FragmentComponentManager. Wrapped contexts are handed out by getContext and onGetLayoutInflater,
 * and the default view-model factory is routed through Hilt. Because the wrapper, the injected
 * flag and the manager outlive a detach, re-attaching to a different activity fails a state check.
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

public abstract class Hilt_PlanSubscriptionFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the first host context, kept across detach and used to detect a change of
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read from a Hilt flag when the wrapper is made; a true value lets getContext return the
     * wrapper after the base context becomes null.
     */
    private boolean fallbackContextAllowed;
    /**
     * Volatile so the unlocked check in componentManager publishes a completely built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Lets only the first of the two onAttach overloads' injectFragment calls inject.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Guarded by the null check, so a later attach never replaces the first host's
            // wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: a null field leads to the lock, a second check and one creation;
     * afterwards the field is returned without locking.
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
     * Runs at most once per instance because only componentManager calls it; subclasses may
     * override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // With the flag set before injecting, the cast to PlanSubscriptionFragmentComponent
            // and the inject call happen only once.
            injected = true;
            ((PlanSubscriptionFragmentComponent) generatedComponent()).inject(((PlanSubscriptionFragmentCompose) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Before attach the base context is null and the flag false, so null results; attached, the
     * wrapper results; detached, the wrapper results only when the flag was true.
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
     * Supplies the framework default factory to Hilt as the fallback for view models Hilt does not
     * create.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Calling the base first sets the base context that initializeContext wraps.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    /**
     * Every call builds a new wrapper from the inflater's context, so inflated views see a context
     * tied to this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Returns the manager's component, creating the manager first if needed; injectFragment casts
     * the result.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // A wrapper from an earlier attach whose activity differs from this one, as with A then B,
        // makes checkState throw.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
