/*
 * Gives an account-creation fragment a Hilt-wrapped context and injects the concrete subclass once
 * it first attaches. Each onAttach overload runs superclass attach, ensureComponentContext and
 * inject in that order, and the fields keep the wrapper, injection state and fix flag between
 * calls. getContext reads those fields to choose between null and the cached wrapper.
 */
package com.zalrelin.messenger.nux.provider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment;

import providerinjectors.SetupProviderProfileFragment_GeneratedInjector;

public abstract class Hilt_SetupProviderProfileFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  /**
   * Taken from the fix flag on first wrap; true keeps getContext returning the wrapper once the
   * host context is gone.
   */
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Marked done before injecting, so attach may run any number of times.
      injected = true;
      ((SetupProviderProfileFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSetupProviderProfileFragment((SetupProviderProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  private void ensureComponentContext()  {
    if (componentContext == null) {
      // Wraps whatever host context is present at first use and caches it for every later call.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Only checked when a wrapper exists; its activity must match the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
