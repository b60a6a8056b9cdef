/*
 * Connects YouAreJoiningFragment to Hilt over BaseAccountCreationFlowFragment. Attaching wraps the
 * superclass's context first and then injects once through
 * YouAreJoiningFragment_GeneratedInjector, reached via generatedComponent().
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

public abstract class Hilt_YouAreJoiningFragment extends BaseAccountCreationFlowFragment {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext() still returns the cached wrapper after the superclass context is null.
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
   * Private to this class. It keeps injection to one run if several onAttach paths reach this
   * method.
   */
  private boolean injected = false;

  @Override
  protected void injectMembers() {
    if (!injected) {
      // A component without this injector makes the cast throw ClassCastException.
      injected = true;
      ((YouAreJoiningFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(/*unsafeCasted*/ (YouAreJoiningFragment) UnsafeCasts.unsafeCast(this));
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
    // Throws IllegalStateException when the existing wrapper belongs to a different activity. The
    // first attach passes with a null wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
