/*
 * Gives the add-payment-info fragment its Hilt dependency injection between BaseFragment and
 * AddPaymentInfoFragmentCompose. Either onAttach overload wraps the host context once and injects
 * the fragment through AddPaymentInfoFragmentComponent, obtained from a FragmentComponentManager
 * created lazily under a lock. getContext and onGetLayoutInflater return contexts wrapped around
 * this fragment, and view-model creation goes through Hilt's factory. The cached wrapper, the
 * injected flag and the manager persist across attaches, so moving the fragment to another
 * activity is refused.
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

public abstract class Hilt_AddPaymentInfoFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached wrapper around the first host context; onAttach(Activity) compares its activity with
     * each later host.
     */
    private ContextWrapper componentContext;
    /**
     * Set from a Hilt flag together with the wrapper; when true, getContext still returns the
     * wrapper once the base context is gone.
     */
    private boolean fallbackContextAllowed;
    /**
     * Volatile so that the unlocked read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Stays false until the first injectFragment call, which keeps the second onAttach overload
     * from injecting again.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Runs only while the field is null, so the wrapper always reflects the first host
            // this instance was attached to.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first call builds the manager under the lock after a second null check; later calls skip
     * the lock, and concurrent first calls still yield a single manager.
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
     * Reached only through componentManager, so it runs at most once per instance; a subclass may
     * override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Setting the flag first means the cast to AddPaymentInfoFragmentComponent and the
            // injection run at most once.
            injected = true;
            ((AddPaymentInfoFragmentComponent) generatedComponent()).inject(((AddPaymentInfoFragmentCompose) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Example: before attach, with a null base context and the flag still false, null is returned;
     * after attach the wrapper is returned; after detach, only a true flag keeps the wrapper
     * coming back.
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
     * Hilt's factory gets the framework default as its fallback for view models it does not
     * provide.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The base attach runs first so that a base context exists for initializeContext to wrap.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    /**
     * A fresh wrapper from the inflater's context is made on every call, so views inflated here
     * carry this fragment's context.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Creates the manager if needed and returns its component, which injectFragment then casts.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // Only a wrapper left from an earlier attach can fail this test: attached to A, then
        // re-attached to B, makes checkState throw.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
