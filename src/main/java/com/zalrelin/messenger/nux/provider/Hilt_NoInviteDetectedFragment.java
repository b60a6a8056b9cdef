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

import providerinjectors.NoInviteDetectedFragment_GeneratedInjector;

/**
 * Base for the fragment below it. Builds the wrapped context once and injects once per instance.
 */
public abstract class Hilt_NoInviteDetectedFragment extends BaseAccountCreationFlowFragment {
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean usesHiltContext;

  // Injects dependencies only once, on the first attach
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first, so the injector cannot run twice, whether through re-entry or after
      // a failure.
      injected = true;
      ((NoInviteDetectedFragment_GeneratedInjector) ((c_2) e_2.a(this)).j0()).injectNoInviteDetectedFragment((NoInviteDetectedFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the base context is null and the flag is false. Otherwise it returns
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
      // Computed once, in step with componentContext.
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
    // Inflation goes through a clone bound to a fragment-built context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // True on the first attach, or when the cached wrapper resolves to this same activity. Another
    // activity makes the check fail.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
