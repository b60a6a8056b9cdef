package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for the edit condition fragment. It sets up the component manager and injects dependencies
 * into the subclass once, on its first attach.
 */
public abstract class Hilt_EditConditionFragment extends BaseFragment
        implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Wraps the context only the first time. Later calls keep that first wrapper even if
     * super.getContext() changes.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInjected = nj.a_2.a(super.getContext());
        }
    }

    /**
     * Gets the component management class for managing the injector of this Fragment.
     */
    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field lets callers skip the lock once it is set,
        // and the second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so any later attach skips injection, even if the
            // first inject call threw.
            injected = true;
            ((EditConditionInjector) h0())
                    .injectEditCondition((EditConditionFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, and with no wrapped context yet, this returns null as a plain fragment
        // would, instead of wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapped context, so views inflated here see the same
        // context that getContext returns.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different Activity than before is not supported.
        ContextWrapper wrappedContext = componentContext;
        // This check fails when a wrapped context already exists and does not resolve to this
        // activity. A fragment reattached to a new activity is rejected rather than keeping stale
        // wiring.
        d_2.c(
                wrappedContext == null || f_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
