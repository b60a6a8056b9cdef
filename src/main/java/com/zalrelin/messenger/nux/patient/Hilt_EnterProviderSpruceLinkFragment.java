package com.zalrelin.messenger.nux.patient;

import X8.f_2;

import Z8.c_2;
import Z8.d_2;
import Z8.e_2;

import T8.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment;

import patientinjectors.EnterProviderSpruceLinkFragment_GeneratedInjector;

/**
 * Base for the fragment below it. Builds the wrapped context and injects once per instance, at the
 * first attach.
 */
public abstract class Hilt_EnterProviderSpruceLinkFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeat or nested calls skip injection. A failed injection is not
      // attempted again.
      injected = true;
      ((EnterProviderSpruceLinkFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectEnterProviderSpruceLinkFragment((EnterProviderSpruceLinkFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the base context is null and the flag is false. After the first attach, the
    // cached wrapper is returned.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  private void ensureComponentContext()  {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      // Runs once, while componentContext is null. Both values come from the context present at
      // that moment.
      usesHiltContext = a_2.a(super.getContext());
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
    // The clone is bound to a context built from this fragment, not the plain host context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // True when nothing is cached yet, or when the cached wrapper maps back to this same activity.
    // Reattaching to another activity fails here.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
