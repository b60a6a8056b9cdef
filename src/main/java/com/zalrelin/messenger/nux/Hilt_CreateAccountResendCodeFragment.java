/*
 * Adds Hilt injection to the create-account resend-code fragment on top of
 * BaseAccountCreationFlowFragment. Attaching wraps the host context once and injects through
 * CreateAccountResendCodeFragmentComponent, whose instance comes from casting this fragment to
 * GeneratedComponentManagerHolder. The fragment hands out wrapped contexts from getContext and
 * onGetLayoutInflater and refuses a re-attach to a different activity.
 */
package com.zalrelin.messenger.nux;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateAccountResendCodeFragment extends BaseAccountCreationFlowFragment {
    private ContextWrapper componentContext;
    private boolean fallbackContextAllowed;
    /**
     * Guards injectFragment so that the second onAttach overload to run does not inject again.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Because of the null check, the wrapper keeps the first host even if the fragment is
            // attached again.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the base class's hook; the flag is set first, so the cast and the inject call run
     * at most once per instance.
     */
    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((CreateAccountResendCodeFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((CreateAccountResendCodeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Example: unattached with the flag false gives null; attached gives the wrapper; detached
     * gives the cached wrapper only if the flag was true.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !fallbackContextAllowed) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    /**
     * A fresh wrapper is built from the inflater's context on each call, so inflated views carry a
     * context tied to this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // A mismatch arises only when a wrapper already exists from an earlier attach and its
        // activity is not the new one; checkState then throws.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
