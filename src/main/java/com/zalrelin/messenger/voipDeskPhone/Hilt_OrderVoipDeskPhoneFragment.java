/*
 * Adds Hilt dependency injection to OrderVoipDeskPhoneFragment. Attach builds a context wrapper
 * tied to the fragment's component. It then casts the lazily made component to
 * OrderVoipDeskPhoneFragmentInjector and injects members once. getContext and the layout inflater
 * both hand out such a wrapper, and the default view-model factory is routed through Hilt's
 * fragment factory.
 */
package com.zalrelin.messenger.voipDeskPhone;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderVoipDeskPhoneFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Written under componentManagerLock but read without it, so volatile is what makes the stored
     * value visible across threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A dedicated lock object, so creation does not synchronize on the fragment itself.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Null until the first attach or getContext call; after it is set it is never rebuilt, which
     * is why onAttach(Activity) checks the activity.
     */
    private ContextWrapper componentContext;
    private boolean hasAppContext;
    private boolean injected = false;

    // Lazily creates the component manager, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only the thread that holds the lock builds the manager; the other threads
                    // find the non-null value on the second check.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // super.getContext gives the raw host context; the wrapper adds this fragment's
            // component on top of it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
            // The flag is set before the cast and the injector call, so when both onAttach
            // overloads run, members are still injected only once.
            injected = true;
            ((OrderVoipDeskPhoneFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<OrderVoipDeskPhoneFragment>unsafeCast(this));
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
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // Checks that a wrapper kept from an earlier attach points to this activity; if not,
        // checkState throws IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
