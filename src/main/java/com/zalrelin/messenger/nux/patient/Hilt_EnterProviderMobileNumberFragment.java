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

import patientinjectors.EnterProviderMobileNumberFragment_GeneratedInjector;

/**
 * Base for the fragment below it. The wrapped context and the injection are each set up once per
 * instance, on the first attach.
 */
public abstract class Hilt_EnterProviderMobileNumberFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a nested or later call never injects twice.
      // If the injection throws, it is not retried.
      injected = true;
      ((EnterProviderMobileNumberFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectEnterProviderMobileNumberFragment((EnterProviderMobileNumberFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the base has no context and no wrapped context was flagged.
    // Otherwise it returns the cached wrapper, even after detach.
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
      // Both fields are set together, only on the first call. Later calls keep the first context's
      // result.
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
    // The inflater is cloned over a context built from this fragment, so views inflate against it
    // rather than the bare host.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes on the first attach, or when the cached wrapper resolves to this same activity. It
    // fails when a retained instance comes back under a different activity.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
