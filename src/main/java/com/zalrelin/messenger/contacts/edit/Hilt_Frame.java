package com.zalrelin.messenger.contacts.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nj.a_2;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Plain fragment base that builds its component on first use and injects Frame once.
 */
public abstract class Hilt_Frame extends Fragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can extend it.
     */
    Hilt_Frame() {}

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // The wrapper is built once and kept, so a later attach does not replace it.
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableGetContext = a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so only one manager is ever assigned.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectFragment() {
        // Injection runs once per instance because the flag is never reset.
        if (!this.injected) {
            this.injected = true;
            ((FrameInjector) h0()).inject((Frame) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless disableGetContext was set, in which case the kept
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so inflated views use this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach or when the same activity attaches again; false when a
        // different activity attaches.
        boolean flag = contextWrapper == null || f_2.d(contextWrapper) == activity;
        d_2.c(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }
}
