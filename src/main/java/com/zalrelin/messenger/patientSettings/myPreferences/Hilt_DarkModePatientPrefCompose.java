/*
 * Base layer that hooks dependency injection into the dark-mode preference fragment built on
 * BaseFragment. Attach wraps the host context once, lazily builds the component manager and asks
 * the generated component to inject the DarkModePatientPrefCompose subclass. The context, inflater
 * and default ViewModel factory it exposes are bound to this fragment. Injection must follow
 * attach, and the fragment must not move to another activity.
 */
package com.zalrelin.messenger.patientSettings.myPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DarkModePatientPrefCompose extends BaseFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean isHiltContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;

    /**
     * Runs the body only while no wrapper exists, so the wrapper and flag from the first attach
     * are reused afterwards.
     */
    private void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The unsynchronized read is cheap after the first creation; the re-check under the lock stops
     * a racing thread from replacing the manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    /**
     * The flag makes repeat calls from the two attach overloads no-ops; the cast throws if the
     * component is not a DarkModePatientPrefComposeInjector.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DarkModePatientPrefComposeInjector) generatedComponent()).inject((DarkModePatientPrefCompose) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until the first wrapper is built, so a detached fragment returns null
        // here.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        injectIfNecessary();
        return this.contextWrapper;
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
        injectIfNecessary();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fragment-bound wrapper so views inflated through it get this
        // fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier wrapper's activity is not the activity now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }
}
