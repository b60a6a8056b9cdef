/*
 * Adds Hilt injection to a BaseFragment subclass. On attach it wraps the host context, builds the
 * fragment's component on first use, and injects the fragment through SettingsComposeInjector.
 * getContext and onGetLayoutInflater return context wrappers tied to this fragment, and the
 * default ViewModel factory is routed through Hilt's fragment factory. The component manager is
 * built under a lock. The context wrapper is built on the first attach or getContext call and is
 * never reset afterwards.
 */
package com.zalrelin.messenger.manageNumbers.settings;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PhoneSMSSettingsCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context by initializeComponentContext. onAttach(Activity) checks its
   * activity against the activity of any later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the FragmentGetContextFix flag together with the wrapper. When true, getContext
   * keeps returning the wrapper after the base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // This is set to true after we inject the fragment so that Hilt doesn't try to inject it again.
  private boolean injected = false;

  /**
   * The null check makes this idempotent, so getContext and both onAttach overloads can each call
   * it safely.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The unlocked read skips the lock once the manager exists. The re-check under the lock stops
   * two threads from each creating a manager.
   */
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

  /**
   * Both onAttach overloads call this; the flag is set before the injector runs, so only the first
   * call injects.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsComposeInjector) generatedComponent()).injectPhoneSMSSettingsCompose(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the fix enabled, this returns null as a plain fragment would. With the fix
    // disabled, it returns the wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base fragment's factory so ViewModels requested through this fragment go through
    // Hilt's factory first.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper tied to this fragment, so views inflated here get the
    // fragment-scoped context rather than the activity's.
    return baseInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different activity throws IllegalStateException with this message.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
