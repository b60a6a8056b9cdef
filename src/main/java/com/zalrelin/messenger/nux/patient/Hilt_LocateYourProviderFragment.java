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

import patientinjectors.LocateYourProviderFragment_GeneratedInjector;

/**
 * Base for the fragment below it. It sets up the wrapped context and injects once per instance, at
 * the first attach.
 */
public abstract class Hilt_LocateYourProviderFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Marked before the call, so injection never repeats, even after a failure or a nested call.
      injected = true;
      ((LocateYourProviderFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectLocateYourProviderFragment((LocateYourProviderFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the base has no context and the flag is unset. Otherwise it returns the
    // cached wrapper, which is kept past detach.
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
      // Set once, together with componentContext, from the first available base context.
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
    // The inflater is cloned with a context derived from this fragment.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Holds on the first attach, or when the cached wrapper resolves to the same activity. A
    // different activity fails.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
