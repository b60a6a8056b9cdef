/*
 * Adds dependency injection to AddNumberFragmentCompose at attach time. Each onAttach overload
 * wraps the host context once and calls injectIfNeeded. On the first call only, that method casts
 * the component to AddNumberFragmentCompose_GeneratedInjector and injects this fragment. The
 * component comes from a FragmentComponentManager created lazily with double-checked locking. The
 * wrapped context is also what getContext, the cloned layout inflater and the default ViewModel
 * factory expose.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

public abstract class Hilt_AddNumberFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  // ContextWrapper instance.
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper. If true, getContext returns the wrapper even while
   * super.getContext() is null; otherwise getContext returns null in that case.
   */
  private boolean generatedContextDisabled;

  /**
   * Volatile so the lock-free null check in componentManager() never sees a half-built manager.
   * The check is repeated under the lock so only one manager is ever created.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so the second onAttach call in the same attach, and any later one,
   * skips injection.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      generatedContextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      injected = true;
      ((AddNumberFragmentCompose_GeneratedInjector) generatedComponent()).injectAddNumberFragmentCompose((AddNumberFragmentCompose) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the wrapped context; null while detached unless generatedContextDisabled is set.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !generatedContextDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapped context so that views inflated by this fragment can reach
    // the same component.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperContext = contextWrapper;
    // Rejects attaching to a different activity, because the existing wrapper is kept from the
    // first attach and would still point at the old one.
    Preconditions.checkState(
          wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}
