/*
 * Base layer that hooks dependency injection into the about-me fragment built on
 * BaseFragmentWithInsets. On attach it wraps the host context once, creates the component manager
 * lazily and has the generated component inject the AboutMePatient subclass. getContext, the
 * inflater and the default ViewModel factory return objects bound to this fragment. Injection
 * relies on attach having run, and the instance must stay with one host activity.
 */
package com.zalrelin.messenger.patientSettings.aboutMe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AboutMePatient extends BaseFragmentWithInsets implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean isHiltContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;

    /**
     * Only the first call builds the wrapper and reads the flag; after that both stay fixed for
     * the life of the instance.
     */
    private void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field and the second null check under the lock ensure that only one manager is
     * ever created, even when threads race.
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
     * Guarded by the flag because both onAttach overloads reach here; the cast throws if the
     * component lacks AboutMePatientInjector.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AboutMePatientInjector) generatedComponent()).inject((AboutMePatient) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Until injectIfNecessary has set the flag, an unattached fragment gets null rather than a
        // wrapper.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a first attach or a repeat on the same activity; a different activity fails the
        // check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }
}
