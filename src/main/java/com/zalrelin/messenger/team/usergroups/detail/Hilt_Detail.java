package com.zalrelin.messenger.team.usergroups.detail;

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
 * Base for Detail that runs injection on attach and wraps its context and inflater.
 */
public abstract class Hilt_Detail extends BaseFragmentWithInsets implements c_2 {
  private boolean allowNullContext;

  private ContextWrapper injectedContext;

  /**
   * Volatile so the double-checked lock publishes a fully built manager to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (this.injectedContext == null) {
      this.injectedContext = f_2.b(super.getContext(), this);
      this.allowNullContext = nj.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      // Set before injecting so a repeated onAttach cannot inject twice.
      injected = true;
      ((DetailInjector) h0()).injectDetail((Detail) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Fails if the fragment is attached again to a different activity than its wrapped context.
    d_2.c(injectedContext == null || f_2.d(injectedContext) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless initContext recorded that a null base context is allowed.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views see the wrapped context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
