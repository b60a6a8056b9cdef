/*
 * Connects CreateAccountResendCodeSMSFragment to Hilt on top of BaseAccountCreationFlowFragment.
 * onAttach wraps the superclass's context and then injects once via
 * CreateAccountResendCodeSMSFragment_GeneratedInjector, obtained from generatedComponent().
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

public abstract class Hilt_CreateAccountResendCodeSMSFragment extends BaseAccountCreationFlowFragment {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * If true, getContext() keeps handing back the cached wrapper when the superclass context is
   * null.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // Wraps the superclass's getContext() result, so this stacks over any wrapper it returns. It
      // is built only on the first call.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Separate from the superclass's state. It stops a second inject when more than one onAttach
   * path reaches this method.
   */
  private boolean injected = false;

  @Override
  protected void injectMembers() {
    if (!injected) {
      // A component lacking this injector makes the cast throw ClassCastException.
      injected = true;
      ((CreateAccountResendCodeSMSFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(/*unsafeCasted*/ (CreateAccountResendCodeSMSFragment) UnsafeCasts.unsafeCast(this));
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
    // The first attach passes because the wrapper is null. Attaching to a different activity later
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
