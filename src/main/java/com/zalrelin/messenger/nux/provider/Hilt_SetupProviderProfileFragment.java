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

import providerinjectors.SetupProviderProfileFragment_GeneratedInjector;

/**
 * Base for the fragment below it. The wrapped context and the injection are each set up once, at
 * the first attach.
 */
public abstract class Hilt_SetupProviderProfileFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so repeat calls skip it, and a throwing injection is not retried.
      injected = true;
      ((SetupProviderProfileFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectSetupProviderProfileFragment((SetupProviderProfileFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only if the base context is null and the flag is unset. Otherwise it returns the cached
    // wrapper, kept even after detach.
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
      // Fixed at the first call, using the base context available then.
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
    // The inflater clone uses a context built from this fragment, not the raw host.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes with no cached wrapper, or when the cached wrapper maps back to this activity. A
    // different activity causes a failure with this message.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
