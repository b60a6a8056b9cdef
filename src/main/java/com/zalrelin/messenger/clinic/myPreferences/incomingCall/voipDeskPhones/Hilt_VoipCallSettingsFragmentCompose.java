/*
 * Sets up Hilt injection for the VOIP call settings Compose fragment. It wraps the fragment's
 * context, builds one FragmentComponentManager on first demand, and injects the fragment once it
 * attaches. Both onAttach overloads call ensureComponentContext before injectIfNeeded, so the
 * wrapper exists before the component is asked for anything. getContext and onGetLayoutInflater
 * then hand out the wrapped context, and getDefaultViewModelProviderFactory sends view model
 * creation through Hilt's factory.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.voipDeskPhones;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_VoipCallSettingsFragmentCompose extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazy initialized in getComponentManager()
    private volatile FragmentComponentManager componentManager;

    /**
     * A dedicated monitor for the double-checked creation in componentManager(), so code that
     * locks on the fragment itself cannot block it.
     */
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;
    /**
     * Read once, together with componentContext. When true, getContext keeps returning the cached
     * wrapper even after the fragment's own context has gone null.
     */
    private boolean disableGetContextFix;

    // Guards against injecting more than once.
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call. Later calls keep it, so the fragment stays bound
     * to the first host context it saw.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * The ComponentManager handles all the injection needs of the Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a manager. Because the field is volatile, readers that skip the lock
                // still see the finished instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * A factory method for the ComponentManager of the Fragment. Subclasses can
     * override this to create their own ComponentManager.
     *
     * @return The ComponentManager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before calling into the component. Since super.onAttach(Context) can
        // itself call onAttach(Activity), one attach may reach this method twice, and only the
        // first call injects.
        if (!injected) {
            // Injection casts the component to VoipCallSettingsFragmentInjector and calls
            // settingsViewModelOf with this fragment.
            injected = true;
            ((VoipCallSettingsFragmentInjector) generatedComponent()).settingsViewModelOf(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach the fragment's own context is null. Unless the fix flag is disabled, this
        // returns null instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so Hilt view models receive their dependencies,
        // with the default factory handling any other view model.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound wrapper, so views inflated for this
        // fragment see its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On first attach the wrapper is null and the check passes. If the same instance is
        // attached to a different activity, the check fails rather than keep a wrapper and
        // injections tied to the old host.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
