package com.zalrelin.messenger.manageNumbers.manageRecordings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import rj.f_2;

import tj.d_2;
import tj.e_2;

/**
 * Base class for the fragment that handles component creation, context wrapping and one-time
 * member injection. Subclasses get their fields set on attach.
 */
public abstract class Hilt_RecordingDetailFragment extends BaseFragment implements tj.c_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean usesCustomContext;

    // Creates the component context wrapper on first use
    private void ensureContext() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are both captured from the first attached context. They are
            // not refreshed on later attaches.
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.usesCustomContext = nj.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // Double-checked locking. The field is volatile, so a reader outside the lock sees either
        // null or a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    // Injects the fragment's members only once
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a re-entrant call through attach does
            // nothing.
            this.injected = true;
            ((RecordingDetailFragmentComponent) h0()).inject((RecordingDetailFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, unless a custom context was recorded
        // earlier.
        if (super.getContext() != null || this.usesCustomContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // tj.c_2
    public final Object h0() {
        return componentManager().h0();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that inflated views get the component-aware context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity, because the cached wrapper would still
        // point at the old one.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
