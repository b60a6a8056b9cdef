package com.zalrelin.messenger.contacts.detail;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base picker that builds its component on first use and injects MergeWithExistingContact once, on
 * the first onAttach.
 */
public abstract class Hilt_MergeWithExistingContact extends com.zalrelin.messenger.entity.picker.EntityPicker implements c_2 {
    private android.content.ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private boolean injected = false;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if(contextWrapper == null) {
            // The wrapper is built once and kept, so getContext keeps returning it and it never
            // follows a new host.
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContext = nj.a_2.a(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        // Returns null before attach unless disableGetContext was set, in which case the kept
        // wrapper is returned.
        if(super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return componentManager().h0();
    }

    @Override
    public void onAttach(android.content.Context context) {

        super.onAttach(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so inflated views resolve through this
        // fragment.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    public final f_2 componentManager() {
        if(componentManager == null) {
            Object obj = componentLock;
            synchronized(obj) {
                // Checked again inside the lock so only one manager is created when threads race
                // here.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectFragment() {
        // The flag is set before injecting, so later attaches skip injection.
        if(!injected) {
            injected = true;
            ((MergeWithExistingContactInjector) h0()).inject((MergeWithExistingContact) e_2.a(this));
        }
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        boolean flag = false;
        // Passes on the first attach or when the same activity attaches again; any other activity
        // fails the check.
        if(wrapper == null || f_2.d(wrapper) == activity) {
            flag = true;
        }
        d_2.c(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
