/*
 * Connects DetectInviteFragment to Hilt on top of BaseAccountCreationFlowFragment. Attaching
 * builds a wrapper over the superclass's context and then injects once through
 * DetectInviteFragment_GeneratedInjector, reached via generatedComponent().
 */
package com.zalrelin.messenger.nux;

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

public abstract class Hilt_DetectInviteFragment extends BaseAccountCreationFlowFragment {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * True makes getContext() return the stored wrapper even after the superclass context becomes
   * null.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // Built once from the superclass's getContext(), so it layers over any wrapper the
      // superclass returns.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * A private guard, so repeat calls, such as from both onAttach overloads, skip the inject.
   */
  private boolean injected = false;

  @Override
  protected void injectMembers() {
    if (!injected) {
      // The cast throws ClassCastException if the component from GeneratedComponentManagerHolder
      // does not implement this injector.
      injected = true;
      ((DetectInviteFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(/*unsafeCasted*/ (DetectInviteFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Similar to initHiltContext(), we avoid initializing the same context twice, but also avoid
    // initializing the context before a parent context is attached.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initHiltContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the existing wrapper points at a different activity. The
    // first attach passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
