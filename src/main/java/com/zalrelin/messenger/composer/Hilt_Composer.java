/*
 * Base fragment for Composer that lazily builds a dependency component, injects Composer's fields
 * on first attach and hands out a wrapped Context. Each onAttach builds the context wrapper if
 * needed, then calls injectIfNeeded, which casts the component to ComposerInjector. Injection
 * therefore happens only once the fragment is attached. getContext, onGetLayoutInflater and the
 * default ViewModel factory all go through FragmentComponentManager, so views and view models
 * reach the same component. The wrapper and the injected flag last for the fragment's lifetime,
 * which is why attaching to a second, different activity fails the state check.
 */
package com.zalrelin.messenger.composer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Composer extends BaseFragment implements GeneratedComponentManagerHolder {
    // Holder of the Hilt component manager for this fragment.
    private volatile FragmentComponentManager componentManager;

    // Lock used to guard the lazy init of the Fragment component.
    private final Object componentLock = new Object();

    // Track whether the Hilt members have been injected yet.
    private boolean injected = false;

    /**
     * Built once, on the first attach or the first getContext call with a base context, then
     * reused; onAttach(Activity) compares its activity with the new one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns
     * null whenever the base context is null.
     */
    private boolean wrapperEnabled;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() rather than this.getContext(), because the override returns
            // this wrapper and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** @return The component managing the lifecycle of this object. */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@link FragmentComponentManager}.
     *
     * <p>Override this method if you need to create a custom {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Hilt members into this Fragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a re-entrant call made during injection does
            // nothing.
            injected = true;
            ((ComposerInjector) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, and the method returns null as a plain Fragment
        // would, unless the flag asks for the wrapper.
        if (super.getContext() == null && !wrapperEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, whose returned factory is
        // the one this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        {
            final ContextWrapper wrapper = contextWrapper;
            // Fails when the fragment reattaches to an activity other than the one its existing
            // wrapper was built on.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained."
            );
            }
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context gives views inflated for this fragment
        // access to the same component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
