/*
 * Provides Hilt injection for the VOIP desk phones Compose fragment by wrapping its context and
 * owning a lazily built FragmentComponentManager. The fragment is injected once, through
 * injectFragment on VoipDeskPhonesFragmentInjector, the first time it attaches. Each attach path
 * first calls ensureComponentContext and then injectIfNeeded, so the wrapper always exists before
 * injection runs. The wrapped context is then returned from getContext and onGetLayoutInflater,
 * and view models are created through Hilt's factory.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.voipDeskPhones;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_VoipDeskPhonesFragmentCompose extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazy initialized in getComponentManager()
    private volatile FragmentComponentManager componentManager;

    /**
     * The lock object for creating componentManager. It is private so no outside code can hold it.
     */
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;
    /**
     * Captured when the wrapper is first built. It decides whether getContext may still return the
     * wrapper once the fragment has lost its own context.
     */
    private boolean disableGetContextFix;

    // Guards against injecting more than once.
    private boolean injected = false;

    /**
     * Runs its body only while componentContext is null. The first context seen becomes the
     * fragment's wrapper for the rest of its life.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * The ComponentManager handles all the injection needs of the Fragment.
     *
     * @return The ComponentManager responsible for the injection in this Fragment
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so concurrent first callers end up with one shared
                // manager. The volatile field publishes it to callers that never take the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * A factory method for the ComponentManager of the Fragment. Subclasses can
     * override this to create their own ComponentManager.
     *
     * @return The ComponentManager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Flipping the flag first makes repeat calls harmless, including the nested
        // onAttach(Activity) that super.onAttach(Context) may trigger.
        if (!injected) {
            injected = true;
            ((VoipDeskPhonesFragmentInjector) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the fix flag is disabled, instead of handing out the
        // stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds Hilt view models and delegates all others to the
        // fragment's own default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater over a wrapper bound to this fragment, so inflated views
        // resolve dependencies through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one being
        // attached. Reattaching the same instance to another activity throws here.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }


}
