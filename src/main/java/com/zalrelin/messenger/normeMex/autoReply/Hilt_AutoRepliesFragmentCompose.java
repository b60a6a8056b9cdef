package com.zalrelin.messenger.normeMex.autoReply;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base fragment that wraps its context, lazily builds its component manager and injects members
 * once.
 */
public abstract class Hilt_AutoRepliesFragmentCompose extends BaseFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltContextAttached;
    private volatile rj.f_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // The wrapper is built once; later attaches reuse it rather than rewrapping.
        if (contextWrapper == null) {
            contextWrapper = rj.f_2.b(super.getContext(), this);
            hiltContextAttached = nj.a_2.a(super.getContext());
        }
    }

    public final rj.f_2 getComponentManager() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built instance.
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected rj.f_2 createComponentManager() {
        return new rj.f_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AutoRepliesFragmentInjector) h0()).injectFragment((AutoRepliesFragmentCompose) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and no Hilt context is attached; otherwise the wrapper
        // is returned.
        if (super.getContext() == null && !hiltContextAttached) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be wrapped before inject, since injection reads the component through
        // this fragment.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the component-aware context so inflated views can resolve
        // dependencies.
        return inflater.cloneInContext(rj.f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper currentWrapper = contextWrapper;
        // A wrapper whose base differs from the new activity means the fragment was reattached to
        // another activity.
        if (currentWrapper != null && rj.f_2.d(currentWrapper) != activity) {
            sameContext = false;
        }
        // Fails when the fragment is attached to a different activity than its existing wrapper
        // holds.
        d_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
