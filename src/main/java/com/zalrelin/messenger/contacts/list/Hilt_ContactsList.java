package com.zalrelin.messenger.contacts.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import rj.f_2;

import tj.c_2;
import tj.d_2;
import tj.e_2;

/**
 * Base for ContactsList that supplies a wrapped context, a lazily built component holder and
 * one-time field injection on attach.
 */
public abstract class Hilt_ContactsList extends BaseFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean contextAvailable;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built holder
   * to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so a second onAttach call never injects twice.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      // Built once; later calls keep the first wrapper even if the base context changes.
      contextWrapper = f_2.b(super.getContext(), this);
      contextAvailable = nj.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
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

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ContactsListEntryPoint) h0()).inject((ContactsList) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach no wrapper exists yet, so null is returned instead of building one
    // from a null base context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the wrapped context so inflated views see the same wrapped
    // context as getContext.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // A retained fragment reattached to a new activity would keep a wrapper around the old one;
    // this check rejects that case.
    d_2.c(wrapperContext == null || f_2.d(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
