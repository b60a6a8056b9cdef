/*
 * Base fragment for Teammates that attaches a dependency component, a wrapped context and a
 * component-backed view model factory. The first onAttach calls initContext to wrap the host
 * context once, then injectIfNeeded fetches the component through componentManager and calls
 * injectTeammates, which fills the fields that TeammatesMembersInjector sets. getContext and
 * onGetLayoutInflater return wrappers over that context so inflated views share the component.
 */
package com.zalrelin.messenger.team.teammates;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Teammates extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
  /**
   * Captured in initContext; getContext returns the old wrapper after detach only when this is
   * true.
   */
  private boolean allowNullContext;

  private ContextWrapper injectedContext;

  /**
   * Volatile so that the double-checked lock in componentManager gives other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads reach injectIfNeeded, so this keeps injection to a single run per
   * instance.
   */
  private boolean injected = false;

  private void initContext() {
    // Guarded by the null check so only the first attach builds the wrapper and reads the flag.
    if (this.injectedContext == null) {
      this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before injecting, so any nested call during injection skips it.
      injected = true;
      ((TeammatesInjector) generatedComponent()).injectTeammates((Teammates) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // A repeated attach must resolve to the activity seen the first time, or the check throws.
    // When no wrapper exists yet, the check passes.
    Preconditions.checkState(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // A null super context means the fragment is detached, and null is returned unless
    // allowNullContext permits the old wrapper.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with the component's view model lookup for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
