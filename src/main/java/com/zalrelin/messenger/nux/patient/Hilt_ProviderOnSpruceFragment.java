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

import patientinjectors.ProviderOnSpruceFragment_GeneratedInjector;

/**
 * Base for the fragment below it. It keeps one wrapped context and injects only once for the life
 * of the instance.
 */
public abstract class Hilt_ProviderOnSpruceFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a throw or a re-entrant call cannot cause a second
      // injection.
      injected = true;
      ((ProviderOnSpruceFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectProviderOnSpruceFragment((ProviderOnSpruceFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only if the base context is null and no flagged wrapper exists. Otherwise it returns
    // the cached wrapper.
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
      // Computed once, alongside componentContext, and never refreshed.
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
    // Views inflate through a clone bound to a fragment-built context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // First attach passes, because nothing is cached yet. A later attach must resolve to the same
    // activity, or the check fails.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
