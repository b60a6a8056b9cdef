/*
 * Attaches this fragment to its dependency component. Either onAttach overload first wraps the
 * host context, then injects the fragment through the CustomInstructionsInjector that a lazily
 * created FragmentComponentManager provides; both steps run once per instance. getContext,
 * onGetLayoutInflater and the default view-model factory route through the component, and
 * attaching the instance to another activity is refused.
 */
package com.zalrelin.messenger.numberTranscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CustomInstructionsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call captures the wrapper and the fix flag; they stay set after detach,
        // as nothing here clears them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile read lets most calls skip the lock, and the
            // recheck under it keeps createComponentManager to one call.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is raised before the call and never lowered, so both attach overloads
            // together inject once; the cast needs a component implementing
            // CustomInstructionsInjector.
            this.injected = true;
            ((CustomInstructionsInjector)generatedComponent())
                    .injectCustomInstructionsFragment(
                            (CustomInstructionsFragment)UnsafeCasts.<CustomInstructionsFragment>unsafeCast(this));
        }
    }

    // Without an attached context, null is returned unless the context fix is disabled.
    @Override
    public Context getContext() {
        // Before the wrapper is first built the fix flag is false, so a null base context gives
        // null.
        if (super.getContext() == null && !this.contextFixDisabled)
            return null;
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With a wrapper for activity A already built, attaching to activity B fails here.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
