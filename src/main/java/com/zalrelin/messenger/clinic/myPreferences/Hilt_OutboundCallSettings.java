/*
 * Connects the OutboundCallSettings fragment to Hilt dependency injection. Attaching wraps the
 * host context once, creates a FragmentComponentManager on demand, and injects the
 * OutboundCallSettings subclass through that manager's component. getContext and the cloned layout
 * inflater both return the wrapped context, so anything resolved from them uses this fragment's
 * component. Injection depends on onAttach having run, because the wrapper is built from
 * super.getContext.
 */
package com.zalrelin.messenger.clinic.myPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_OutboundCallSettings extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Context wrapper built once from the base context; later calls reuse it rather than wrapping
     * again.
     */
    private ContextWrapper hiltContext;
    /**
     * Stores whether the getContext fix is disabled; when true, getContext still returns the
     * wrapper after the base context is gone.
     */
    private boolean hasHiltContext;

    /**
     * Volatile, so a manager published by one thread is seen fully built by the unlocked check in
     * another.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContextOnce() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager which manages creating and retaining the Hilt component.
     */
    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking on every call; the second, under componentLock, ensures
        // createComponentManager runs at most once per instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injector call, so a second onAttach overload in the same
            // attach sees it and skips injection.
            injected = true;
            ((OutboundCallSettings_GeneratedInjector) generatedComponent()).injectOutboundCallSettings((OutboundCallSettings) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, the fragment reports no context; in every other
        // case it hands back the wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextOnce();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, delegating to super's
        // factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: super.onAttach supplies the base context, the wrapper is built from it,
        // then fields are injected.
        initContextOnce();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so inflated views can look up this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = hiltContext;
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity
        // matches; a kept instance attached to a new activity fails here.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextOnce();
        injectOnce();
    }
}
