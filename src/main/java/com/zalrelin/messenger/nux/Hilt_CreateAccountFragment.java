/*
 * Adds Hilt injection to the create-account fragment on top of BaseAccountCreationFlowFragment. On
 * attach it wraps the host context once and injects the fragment through
 * CreateAccountFragmentComponent, taking the component from this instance cast to
 * GeneratedComponentManagerHolder rather than from a manager held here. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, and re-attaching to a
 * different activity is refused.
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

public abstract class Hilt_CreateAccountFragment extends BaseAccountCreationFlowFragment {
    private ContextWrapper componentContext;
    private boolean fallbackContextAllowed;
    /**
     * Lets injection happen once, although both onAttach overloads reach injectFragment.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Runs once per instance, so the first host's wrapper is the one later compared in
            // onAttach(Activity).
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the base class's hook; setting the flag before the inject call keeps it to one
     * injection per instance.
     */
    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((CreateAccountFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((CreateAccountFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Returns null before attach while the fallback flag is false; once the wrapper exists and the
     * flag is true, it is returned even after the base context goes null.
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
     * A new wrapper is made on each call from the inflater's context, so inflated views see a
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
        // checkState throws when a wrapper from an earlier attach belongs to another activity, as
        // when the fragment is attached to A and then re-attached to B.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
