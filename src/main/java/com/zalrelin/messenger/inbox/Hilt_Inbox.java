/*
 * Attaches the Inbox fragment to Hilt injection. The first attach wraps the host context and
 * builds the fragment component through a lazily created FragmentComponentManager. It then casts
 * that component to InboxInjector to populate Inbox's fields, with injectedFlag limiting this to
 * one run per instance. getContext and onGetLayoutInflater both hand out the wrapped context.
 * ViewModel creation is routed through Hilt's default factory wrapper.
 */
package com.zalrelin.messenger.inbox;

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

public abstract class Hilt_Inbox extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked fast-path read in componentManager() sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Created once from the host context and reused. The onAttach(Activity) check compares later
     * hosts against it.
     */
    private ContextWrapper componentContext;

    /**
     * Records whether FragmentGetContextFix is disabled. It is set only when componentContext is
     * first built.
     */
    private boolean injected = false;

    /**
     * Guards inject(), so attach overloads that both run for one attach inject only once.
     */
    private boolean injectedFlag = false;

    private void initComponentContext() {
        // Repeated calls from both onAttach overloads and getContext keep the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injectedFlag) {
            // Raised before calling the component so a repeated call is a no-op. The cast requires
            // the component to implement InboxInjector.
            injectedFlag = true;
            ((InboxInjector) generatedComponent()).injectInbox(UnsafeCasts.<Inbox>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Keeps returning null after detach unless the getContext fix is disabled.
        if (super.getContext() == null && !injected) {
            return null;
        }
        // Example: after detach, super returns null. With injected false this method returned null
        // above; with it true it returns the old wrapper here.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves ViewModels it knows about and falls back to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Order matters: super.onAttach supplies the context that initComponentContext wraps, and
        // injection needs the component reached through it.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped inflater makes fragment-inflated views resolve the
        // fragment-scoped component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A null wrapper means first attach. Otherwise the activity must match the one found
        // through the wrapper, or an IllegalStateException-style precondition failure stops the
        // attach.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        inject();
    }
}
