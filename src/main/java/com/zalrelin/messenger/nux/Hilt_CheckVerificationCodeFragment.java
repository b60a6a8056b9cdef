/*
 * Connects CheckVerificationCodeFragment to Hilt on top of BaseAccountCreationFlowFragment. On
 * attach, it wraps the context the superclass returns, then injects once through
 * CheckVerificationCodeFragment_GeneratedInjector, reached via generatedComponent().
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

public abstract class Hilt_CheckVerificationCodeFragment extends BaseAccountCreationFlowFragment {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext() keeps returning the cached wrapper after the superclass context turns
   * null.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // Wraps whatever the superclass's getContext() returns, so this wrapper sits on top of any
      // wrapper the superclass makes.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Private, so it is separate from any flag in the superclass. It blocks a second inject if the
   * superclass's onAttach also dispatches to this override.
   */
  private boolean injected = false;

  @Override
  protected void injectMembers() {
    if (!injected) {
      // The component comes through the GeneratedComponentManagerHolder interface, and the cast
      // throws ClassCastException if it lacks this injector.
      injected = true;
      ((CheckVerificationCodeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(/*unsafeCasted*/ (CheckVerificationCodeFragment) UnsafeCasts.unsafeCast(this));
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
    // Throws IllegalStateException when the wrapper already points at a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
