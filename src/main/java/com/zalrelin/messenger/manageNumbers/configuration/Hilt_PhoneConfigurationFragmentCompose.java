/*
 * Ties a fragment into Dagger Hilt. The first attach wraps the host context and then injects once,
 * casting the component from a lazily made FragmentComponentManager to
 * PhoneConfigurationFragmentComposeInjector and this object to PhoneConfigurationFragmentCompose.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt wrappers
 * so work done for the fragment uses its component.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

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

public abstract class Hilt_PhoneConfigurationFragmentCompose extends BaseFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run or the same instance attaches
   * again.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // createComponentManager is protected, so a subclass override is what runs here, still
          // at most once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectPhoneConfigurationFragmentCompose() {
    if (!injected) {
      injected = true;
      ((PhoneConfigurationFragmentComposeInjector) generatedComponent()).injectPhoneConfigurationFragmentCompose(UnsafeCasts.unsafeCast(this
          ));
    }
  }

  @Override
  public Context getContext() {
    // contextFlag becomes true only after the wrapper exists, so the fall-through below never
    // builds a wrapper from a null context.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory becomes the delegate passed to Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectPhoneConfigurationFragmentCompose();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the wrapper from an earlier attach points to another activity; a first attach has
    // no wrapper and passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectPhoneConfigurationFragmentCompose();
  }
}
