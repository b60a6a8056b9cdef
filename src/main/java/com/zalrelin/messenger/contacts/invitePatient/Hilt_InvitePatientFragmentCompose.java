package com.zalrelin.messenger.contacts.invitePatient;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base fragment that builds its component on first use and injects InvitePatientFragmentCompose
 * once.
 */
public abstract class Hilt_InvitePatientFragmentCompose extends BaseFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private boolean injected = false;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if(contextWrapper == null) {
            // The wrapper is built once and kept; disableGetContext is set from the same base
            // context at that moment.
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContext = nj.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if(componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Checked again inside the lock so racing threads create only one manager.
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
        // The flag is set before injecting, so repeat attaches skip injection.
        if(!injected) {
            injected = true;
            ((InvitePatientFragmentComposeInjector) h0()).inject((InvitePatientFragmentCompose) e_2.a(this));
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean flag = false;
        // Passes only on the first attach or when the same activity attaches again.
        if(wrapper == null || f_2.d(wrapper) == activity) {
            flag = true;
        }
        d_2.c(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
