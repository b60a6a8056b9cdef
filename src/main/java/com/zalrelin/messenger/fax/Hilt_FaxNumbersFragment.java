package com.zalrelin.messenger.fax;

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
 * Base for the fragment; it builds its own component context and injects the subclass once on
 * first attach.
 */
public abstract class Hilt_FaxNumbersFragment extends BaseFragmentWithInsets implements c_2 {
  private ContextWrapper componentContext;

  private boolean useFallbackContext;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no host context and no fallback flag set, this stays null instead of building a
    // wrapper.
    if (super.getContext() == null && !useFallbackContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Built once; the fallback flag is read from the same host context at that moment.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      useFallbackContext = nj.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // Double-checked locking; the volatile field makes the built manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a second onAttach overload never injects twice.
    if (!injected) {
      injected = true;
      ((FaxNumbersFragmentInjector) h0()).inject((FaxNumbersFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the component context so inflated views see it.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A retained fragment reattached to a different activity would keep a wrapper around the old
    // one, so that case fails here.
    d_2.c(componentContext == null || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
