/*
 * Connects CreateAccountResendCodeEmailFragmentCompose to Hilt over
 * BaseAccountCreationFlowFragment. Attaching wraps the superclass's context, then injects once
 * through CreateAccountResendCodeEmailFragmentCompose_GeneratedInjector from generatedComponent().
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

public abstract class Hilt_CreateAccountResendCodeEmailFragmentCompose extends BaseAccountCreationFlowFragment {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext() still returns the cached wrapper after the superclass context is gone.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // Built once over whatever the superclass's getContext() returns, so it layers on any
      // superclass wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Private to this class. It makes any repeat call skip the inject, whichever onAttach path
   * triggered it.
   */
  private boolean injected = false;

  @Override
  protected void injectMembers() {
    if (!injected) {
      // Reaches the component through GeneratedComponentManagerHolder. The cast fails with
      // ClassCastException if this injector is missing.
      injected = true;
      ((CreateAccountResendCodeEmailFragmentCompose_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(/*unsafeCasted*/ (CreateAccountResendCodeEmailFragmentCompose) UnsafeCasts.unsafeCast(this));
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
    // Throws IllegalStateException if the wrapper already belongs to another activity. The first
    // attach passes with a null wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
