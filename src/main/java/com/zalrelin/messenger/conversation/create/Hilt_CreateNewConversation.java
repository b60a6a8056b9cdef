/*
 * Hooks CreateNewConversation into a Hilt fragment component on attach. Both onAttach overloads
 * build the context wrapper once and then call inject. inject casts the lazily made component to
 * CreateNewConversationInjector and passes this fragment as CreateNewConversation. getContext and
 * the layout inflater hand out contexts wrapped around this fragment, and the default ViewModel
 * factory is wrapped by Hilt's.
 */
package com.zalrelin.messenger.conversation.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CreateNewConversation extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Wraps the first attached context and stays for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;

    /**
     * True when Hilt reports the getContext fix disabled, so getContext keeps returning the
     * wrapper after detach.
     */
    private boolean contextFallbackEnabled;

    /**
     * Volatile so the unlocked check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, with no fallback, null is returned rather than a wrapper.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the first caller creates the manager under componentLock, and later
     * callers reuse it.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void inject() {
        if (!injected) {
            // One attach can run both onAttach overloads; the flag lets only the first inject.
            injected = true;
            ((CreateNewConversationInjector) generatedComponent()).inject((CreateNewConversation) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the wrapper is null and the check passes. A retained fragment
        // reattached to another Activity makes checkState throw.
        ContextWrapper wrapper = contextWrapper;
        // Hilt Fragments should not be retained. Thus, check the context wrapper's base Context
        // is not an Activity that is different from the current one.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater on each call gives inflated views a context tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
