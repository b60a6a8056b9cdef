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

import patientinjectors.SetupPatientProfileFragment_GeneratedInjector;

/**
 * Base for the fragment below it. Wrapping and injection are done once per instance, beginning at
 * the first attach.
 */
public abstract class Hilt_SetupPatientProfileFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Flipped first, so repeated or nested calls never inject again, even if the first injection
      // threw.
      injected = true;
      ((SetupPatientProfileFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectSetupPatientProfileFragment((SetupPatientProfileFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only while the base has no context and the flag is false. Otherwise it returns the
    // cached wrapper.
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
      // Read once, from the same base context used to build componentContext.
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
    // The inflater clone uses a context built from this fragment.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes when nothing is cached yet, or when the cached wrapper maps back to this activity.
    // Attaching to another activity fails.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
