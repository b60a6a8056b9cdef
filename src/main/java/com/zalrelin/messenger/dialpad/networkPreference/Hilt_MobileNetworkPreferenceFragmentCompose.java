/*
 * Hilt base class for a MobileNetworkPreferenceFragmentCompose. On the first attach it builds a
 * context wrapper, records the context-fix flag and injects once through the component cast to
 * MobileNetworkPreferenceInjector. The component comes from a component manager that is created
 * lazily with double-checked locking. getContext returns the kept wrapper, and onGetLayoutInflater
 * and the default ViewModel factory are both routed through Hilt helpers.
 */
package com.zalrelin.messenger.dialpad.networkPreference;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MobileNetworkPreferenceFragmentCompose extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  private boolean injected;

  /**
   * volatile is required for the double-checked locking in componentManager; without it, another
   * thread could see a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so synchronization does not use the fragment instance itself.
   */
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  /**
   * Runs once: the first non-null wrapper is kept, and injected records what FragmentGetContextFix.isFragmentGetContextFixDisabled reports for
   * that context.
   */
  private void initializeBaseContext() {
    // Only the first call does any work; a later attach keeps the wrapper and flag from the first
    // one.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injectedFlag) {
      // Called from onAttach(); injects only once
      injectedFlag = true;
      // ClassCastException results if the component does not implement
      // MobileNetworkPreferenceInjector.
      MobileNetworkPreferenceInjector injector = (MobileNetworkPreferenceInjector)generatedComponent();
      injector.injectMobileNetworkPreferenceFragment((MobileNetworkPreferenceFragmentCompose) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null comes back unless the flag recorded at first attach was true, in
    // which case the stored wrapper is returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initializeBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the superclass factory as the fallback it wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeBaseContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated through the returned inflater see a context wrapped with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // The read happens before initializeBaseContext, so only a repeat attach is checked, and it
    // must be to the same Activity or IllegalStateException is thrown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeBaseContext();
    injectIfNecessary();
  }

}
