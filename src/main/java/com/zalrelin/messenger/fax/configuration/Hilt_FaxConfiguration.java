/*
 * Hilt base class for FaxConfiguration that wraps its context in a component context and runs
 * injection through FaxConfigurationInjector the first time the fragment attaches. Both attach
 * overloads call the wrapper setup before injectIfNeeded, which lazily builds the
 * FragmentComponentManager it needs. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the ViewModel factory is wrapped by Hilt's fragment factory, so everything built
 * here sees the same component.
 */
package com.zalrelin.messenger.fax.configuration;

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

public abstract class Hilt_FaxConfiguration extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set at the same moment as the wrapper. When it is true, getContext skips the early null return
   * and hands back the stored wrapper.
   */
  private boolean useFallbackContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !useFallbackContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useFallbackContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The fast path needs no lock once the volatile field is set. The inner check under
    // componentManagerLock keeps creation to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so a later attach never repeats injection, even if this
      // one fails partway.
      injected = true;
      ((FaxConfigurationInjector) generatedComponent()).inject((FaxConfiguration) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must resolve to the same activity, or the state check fails
    // with the message below.
    final ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
