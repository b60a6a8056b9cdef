/*
 * Attaches a fragment to Dagger Hilt. On attach it builds one context wrapper, then asks the
 * component from a lazily created FragmentComponentManager, cast to
 * LoginResendCodeSMSFragmentInjector, to inject this object cast to LoginResendCodeSMSFragment;
 * both casts fail at runtime if the types do not match. Context, inflater and default ViewModel
 * factory requests are answered through Hilt wrappers.
 */
package com.zalrelin.messenger.login;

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

public abstract class Hilt_LoginResendCodeSMSFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectLoginResendCodeSMSFragment so members are injected once per instance, even though
   * both onAttach overloads call it.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Locks only on the first calls; later calls read the volatile field without synchronizing.
   */
  public final FragmentComponentManager getComponentManager() {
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

  protected void injectLoginResendCodeSMSFragment() {
    if (!injected) {
      injected = true;
      ((LoginResendCodeSMSFragmentInjector) generatedComponent()).injectLoginResendCodeSMSFragment(UnsafeCasts.unsafeCast(this
          ));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context, unless isFragmentGetContextFixDisabled reported
    // true at first attach, in which case the wrapper from that attach is kept.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory into Hilt's fragment factory as its delegate.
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
    injectLoginResendCodeSMSFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching with a different activity than the one behind the saved wrapper fails here; the
    // first attach, with no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectLoginResendCodeSMSFragment();
  }
}
