package com.zalrelin.messenger.practiceLinks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for PracticeLinksFragment that wraps its context, layout inflater and ViewModel factory,
 * and performs member injection once on attach.
 */
public abstract class Hilt_PracticeLinksFragment extends BaseFragmentWithInsets implements c_2 {
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean baseContextReady;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, with no wrapper ready, this returns null instead of creating a wrapper around
    // a null base context.
    if (super.getContext() == null && !baseContextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    // The wrapper is built once per instance, and baseContextReady is captured from the same base
    // context at that moment.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      baseContextReady = nj.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // Double-checked locking: the volatile field lets readers skip the lock once it is set, and
    // the lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so repeat onAttach calls never inject a second time.
    if (!injected) {
      injected = true;
      ((PracticeLinksFragmentInjector) h0()).injectPracticeLinksFragment((PracticeLinksFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that is reattached to a different activity fails this check instead of keeping
    // the old wrapper.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the wrapped context instead of the raw one.
    return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }
}
