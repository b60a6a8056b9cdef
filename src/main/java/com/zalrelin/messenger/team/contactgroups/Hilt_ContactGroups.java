/*
 * Serves as the dependency-injection base for the ContactGroups fragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context in a component context. On attach it
 * injects fields exactly once through ContactGroupsInjector. getContext, the layout inflater and
 * the default ViewModel factory all go through that component, so views and ViewModels see the
 * injected graph. The wrapper is built on the first attach and reused afterwards.
 */
package com.zalrelin.messenger.team.contactgroups;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ContactGroups extends BaseFragment implements GeneratedComponentManager<Object> {
    // Holds the ComponentManager
    private volatile FragmentComponentManager componentManager;
    // Creates the component manager; subclasses may override it
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lock used to ensure thread safety when creating the component manager
    private final Object componentManagerLock = new Object();
    // ComponentContext once properly initialized
    private ContextWrapper componentContext;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even once super.getContext() is null.
     */
    private boolean componentContextReadyBeforeOnCreate;

    /**
     * Builds the wrapper once; later calls keep the first wrapper, and onAttach(Activity) checks
     * that it still matches the current activity.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper( super.getContext(), this);
            componentContextReadyBeforeOnCreate = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking on the volatile field, so concurrent callers share one manager
     * and only the first one takes the lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Both onAttach overloads call this, and the injected flag limits injection to one run per
     * instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ContactGroupsInjector) generatedComponent()).injectContactGroups((ContactGroups) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null unless the fix flag kept the wrapper
        // usable.
        if (super.getContext() == null && !componentContextReadyBeforeOnCreate) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment is attached again to a different activity after its wrapper
        // already points at the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper lets views inflated by this fragment reach
        // the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Starts false and is set by the first inject call.
     */
    private boolean injected = false;
}
