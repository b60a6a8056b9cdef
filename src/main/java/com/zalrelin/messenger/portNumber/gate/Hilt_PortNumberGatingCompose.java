/*
 * Adds Hilt injection to PortNumberGatingCompose on top of BaseFragment. On attach the host
 * context is wrapped once, and inject() then casts the component held by a lazily created
 * FragmentComponentManager to PortNumberGatingComposeInjector and hands it this fragment. The same
 * wrapper and component back getContext, layout inflation and the default ViewModel factory, so
 * initializeContext must run before inject, as both onAttach overloads do.
 */
package com.zalrelin.messenger.portNumber.gate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PortNumberGatingCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so it is volatile to publish a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Copied from the Hilt flag check on the base context; when true, getContext keeps returning the
   * wrapper even after detach.
   */
  private boolean baseContextReady;

  /**
   * Flipped before the injector call, so repeat attaches or a throwing injection never inject
   * twice.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag never set baseContextReady, as
    // before the first attach.
    if (super.getContext() == null && !baseContextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The outer check avoids the lock once the manager exists; the inner one stops two racing
    // threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PortNumberGatingComposeInjector) generatedComponent()).injectPortNumberGatingCompose((PortNumberGatingCompose) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to another activity, since the cached wrapper and component stay tied
    // to the first.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
