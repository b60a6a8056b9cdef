package com.zalrelin.messenger.savedMessage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for SavedMessagesFragment that sets up its component context once and injects its members
 * once per instance.
 */
public abstract class Hilt_SavedMessagesFragment extends BaseFragmentWithInsets implements c_2 {
    private ContextWrapper componentContext;

    private volatile f_2 cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean disableGetContext;

    private boolean injected = false;

    /**
     * Both fields are set together, and only while componentContext is still null, so later calls
     * keep the first wrapped context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            disableGetContext = nj.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // Double-checked locking on a volatile field, so createComponentManager runs at most once
        // even with concurrent callers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /** Injects this fragment through its component, only on the first attach. */
    protected void injectMembers() {
        // The flag is set before inject runs, so the second onAttach overload calling this again
        // does not inject twice.
        if (!injected) {
            injected = true;
            ((SavedMessagesComponent) h0()).inject((SavedMessagesFragment) e_2.a(this));
        }
    }

    /* Nullable */
    @Override
    public Context getContext() {
        // Returns null while the fragment has no context, unless disableGetContext was set by an
        // earlier initialization.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return componentManager().h0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is built before injecting, so injection always sees it in place.
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is accepted only if it is to the same activity the existing context
        // was built from.
        d_2.c(componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }
}
