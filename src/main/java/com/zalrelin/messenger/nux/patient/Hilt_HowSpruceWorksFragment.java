/*
 * Wraps the host context in a Hilt fragment-component context and injects the concrete subclass's
 * fields on its first attach. Both attach overloads share one path: superclass attach, lazy
 * creation of componentContext, then inject. Three fields carry state between calls: the cached
 * wrapper, a once-only injection flag, and the fix flag that decides what getContext returns after
 * detach.
 */
package com.zalrelin.messenger.nux.patient;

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

import patientinjectors.HowSpruceWorksFragment_GeneratedInjector;

public abstract class Hilt_HowSpruceWorksFragment extends BaseAccountCreationFlowFragment {
  /**
   * Built once from the host context and kept for the fragment's life; nothing here resets it on
   * detach.
   */
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HowSpruceWorksFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHowSpruceWorksFragment((HowSpruceWorksFragment) UnsafeCasts.unsafeCast(this));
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
      // Queries the fix flag against the same host context the wrapper was built from.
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
    // A fresh wrapper per call; componentContext is not reused here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Compares the activity behind the cached wrapper with the new one; a first attach has no
    // wrapper and always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
