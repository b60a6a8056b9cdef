package com.zalrelin.messenger.nux.provider;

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

import providerinjectors.NameYourClinicFragment_GeneratedInjector;

/**
 * Base for the fragment below it. One wrapped context per instance, and injection exactly once, at
 * the first attach.
 */
public abstract class Hilt_NameYourClinicFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a later or nested call, or a retry after a throw, does nothing.
      injected = true;
      ((NameYourClinicFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectNameYourClinicFragment((NameYourClinicFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the base context is null and the flag is false. The cached wrapper outlives
    // detach.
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
      // Set only on the first call, from the base context at that time.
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
    // The clone is bound to a context derived from this fragment, so inflated views use it.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Accepts the first attach, or a reattach to the same activity. A different activity trips the
    // check.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
