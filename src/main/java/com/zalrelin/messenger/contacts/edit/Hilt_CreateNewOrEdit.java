package com.zalrelin.messenger.contacts.edit;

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
 * Base fragment with insets that builds its component on first use and injects CreateNewOrEdit
 * once.
 */
public abstract class Hilt_CreateNewOrEdit extends BaseFragmentWithInsets implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private boolean injected = false;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // The wrapper is built once and kept; disableGetContext is read from the same base
            // context at that moment.
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContext = nj.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Checked again inside the lock so concurrent callers share one manager.
                if (componentManager == null) {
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
        // The flag is set before the inject call, so a failed inject is not retried on a later
        // attach.
        if (!injected) {
            injected = true;
            ((CreateNewOrEditInjector) h0()).inject((CreateNewOrEdit) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless disableGetContext was set, in which case the kept
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so views inflated here reach the
        // fragment's component.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean flag = false;
        // The kept wrapper must belong to this activity; a different one means the fragment
        // outlived its first host.
        if(wrapper == null || f_2.d(wrapper) == activity) {
            flag = true;
        }
        d_2.c(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
