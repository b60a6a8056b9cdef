/*
 * Adds Hilt injection to the mobile-number verification fragment on top of
 * BaseAccountCreationFlowFragment. On attach it wraps the host context once and injects through
 * VerifyMobileNumberFragmentComponent, taking the component from this instance cast to
 * GeneratedComponentManagerHolder. Wrapped contexts come back from getContext and
 * onGetLayoutInflater, and a re-attach to a different activity fails the state check.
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

public abstract class Hilt_VerifyMobileNumberFragment extends BaseAccountCreationFlowFragment {
    private ContextWrapper componentContext;
    private boolean fallbackContextAllowed;
    /**
     * Stops a second injection when both onAttach overloads call injectFragment.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Built only while the field is null, so the first host's wrapper stays for later
            // activity checks.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the base class's hook; the flag is set before injecting, which limits injection to
     * one time per instance.
     */
    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((VerifyMobileNumberFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((VerifyMobileNumberFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * With no base context, this returns null unless the fallback flag is true, in which case it
     * returns the wrapper cached from an earlier attach.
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
     * Each call wraps the inflater's own context anew, so views inflated here see a context tied
     * to this fragment.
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
        // For example, a wrapper made for activity A and a later attach to B fail this test, and
        // checkState throws.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
