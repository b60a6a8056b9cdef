/*
 * Provides Hilt injection for a BaseFragment subclass that injectOnce casts to
 * MobileNetworkPreferenceFragmentCompose. When attached, the fragment wraps its host context and
 * then injects once via MobileNetworkPreferenceInjector, using a component from a
 * FragmentComponentManager that is created on first request. getContext returns the wrapper,
 * onGetLayoutInflater clones inflaters into a wrapper, and the default view model factory comes
 * from Hilt.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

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

public abstract class Hilt_MobileNetworkPreferenceFragmentCompose extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Remains false until initContextWrapper reads it, so getContext returns null before the first
   * attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in componentManager observes a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injection, so the second onAttach overload in the same attach skips injecting.
   */
  private boolean injected = false;

  /**
   * No-op once a wrapper exists. The first wrapper is kept and compared in onAttach(Activity)
   * against later hosts.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managing injection for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking limits createComponentManager to one call even under concurrent first
    // access.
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
   * Creates the component managing injection for the Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((MobileNetworkPreferenceInjector) generatedComponent()).injectMobileNetworkPreferenceFragmentCompose(UnsafeCasts.<MobileNetworkPreferenceFragmentCompose>unsafeCast(this));
    }
  }

  /**
   * Returns null for a detached fragment unless the fix is disabled, in which case the earlier
   * wrapper is returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Hilt supplies the factory, delegating to the one from the superclass.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * super.onAttach runs first so the host context exists for the wrapper to be built from.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  /**
   * Clones the superclass inflater into a wrapper of it, so views inflated for this fragment
   * resolve its component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Fails when a wrapper already belongs to a different activity, so a fragment cannot be
   * reattached to a new host.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
