package com.zalrelin.messenger.manageNumbers.phoneTrees;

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

public abstract class Hilt_SelectCallFlowFragmentCompose extends BaseFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second onAttach never injects members again.
   */
  private boolean injected = false;

  /**
   * Runs once per instance: after contextWrapper is set, hasBaseContext keeps its first value and
   * no new wrapper is built.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasBaseContext = nj.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
   * and the lock makes sure only one is created.
   */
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

  protected void injectFragment() {
    if (!injected) {
      // Members are injected only on the first attach.
      injected = true;
      ((SelectCallFlowInjector) h0()).injectSelectCallFlowFragmentCompose((SelectCallFlowFragmentCompose) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no base context recorded, this returns null instead of building a
    // wrapper around a null context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on the first attach or when the existing wrapper maps back to the same
    // activity. A retained fragment that reattaches to a new activity fails it.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
