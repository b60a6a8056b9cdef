/*
 * Base fragment that prepares a context wrapper and injects the AreaCode subclass when it
 * attaches. Both onAttach overloads build the wrapper and then call injectMembers. injectMembers
 * fetches the component from a lazily created FragmentComponentManager and casts it to
 * AreaCodeComponent. getContext and onGetLayoutInflater hand out wrappers tied to this fragment,
 * and view model creation goes through Hilt's fragment factory.
 */
package com.zalrelin.messenger.provisionNumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AreaCode extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Published once under componentLock. volatile lets the unlocked first check in
     * componentManager see a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean disableGetContext;

    /**
     * Makes injectMembers do its work once, even when both onAttach overloads fire or the fragment
     * attaches again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper. Callers run it after super.onAttach so that the
        // base context is already set.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so threads racing past the first check create one
                // manager between them.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment through its component, only on the first attach. */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((AreaCodeComponent) generatedComponent()).inject((AreaCode) UnsafeCasts.unsafeCast(this));
        }
    }

    /* Nullable */
    @Override
    public Context getContext() {
        // The flag starts false, so before the first attach a missing base context yields null.
        // Once the flag is true, the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the cached wrapper still points
        // at the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }
}
