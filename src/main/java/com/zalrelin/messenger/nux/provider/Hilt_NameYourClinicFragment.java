/*
 * Connects an account-creation fragment to its Hilt fragment component: attach wraps the host
 * context once and then injects the concrete subclass. State persists across calls in three
 * fields, so repeated attaches reuse the first wrapper and skip injection. getContext serves the
 * cached wrapper and onGetLayoutInflater a per-call one.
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

import providerinjectors.NameYourClinicFragment_GeneratedInjector;

public abstract class Hilt_NameYourClinicFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  /**
   * Defaults to false, so before any attach a null host context yields null from getContext.
   */
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Setting the flag first means a repeat call, from either attach overload, returns at once.
      injected = true;
      ((NameYourClinicFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNameYourClinicFragment((NameYourClinicFragment) UnsafeCasts.unsafeCast(this));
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Idempotent here and in the Activity overload, because the null check keeps the first
    // wrapper.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Not cached; a new wrapper per call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Stops a fragment kept across a new activity: the cached wrapper's activity must equal the
    // one being attached.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
