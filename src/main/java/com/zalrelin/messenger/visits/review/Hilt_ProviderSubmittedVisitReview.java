/*
 * Adds Hilt dependency injection to ProviderSubmittedVisitReview. On attach, the fragment builds a
 * context wrapper tied to its component once. It then casts the lazily created component to
 * ProviderSubmittedVisitReviewInjector and injects its members a single time. getContext returns
 * the same wrapper, and the layout inflater is cloned with such a wrapper, so views and view
 * models resolve through the fragment's component.
 */
package com.zalrelin.messenger.visits.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProviderSubmittedVisitReview extends BaseFragmentWithInsets implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that a fully built manager is visible to other threads after the
     * unlocked null check.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once by initComponentContext and kept afterwards; onAttach(Activity) checks it against
     * the new activity.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once
     * together with the wrapper.
     */
    private boolean hasAppContext;
    /**
     * Guards inject so that both onAttach overloads, or repeated attaches, inject members only
     * once.
     */
    private boolean injected = false;

    // Lazily creates the component manager, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; because componentManager is final and creates under the lock, this runs at
     * most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only on the first call, so a later change in the reported flag does not affect
            // this fragment.
            hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null while detached unless the flag read in initComponentContext() is set.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The cast below requires the component to implement
            // ProviderSubmittedVisitReviewInjector; if it does not, it throws ClassCastException.
            injected = true;
            ((ProviderSubmittedVisitReviewInjector) generatedComponent()).injectReview(UnsafeCasts.<ProviderSubmittedVisitReview>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment's component instead of the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity; if it belongs
        // to another, checkState throws IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
