package com.zalrelin.messenger.schedules;

import X8.f_2;

import Z8.c_2;
import Z8.d_2;
import Z8.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import schedulesinjector.SchedulesComponent;

/**
 * Base class for SchedulesFragmentCompose; injectOnce casts this to that subclass, so only
 * SchedulesFragmentCompose may extend it.
 */
public abstract class Hilt_SchedulesFragmentCompose extends BaseFragment implements c_2 {

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Runs once per instance; later calls keep the first wrapper even if super.getContext() changes.
   */
  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = T8.a_2.a(super.getContext());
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

  /**
   * Guarded by a flag so attaching through both onAttach overloads injects fields only once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      SchedulesComponent component = (SchedulesComponent) j0();
      SchedulesFragmentCompose injectedFragment = (SchedulesFragmentCompose) e_2.a(this);
      component.injectSchedulesFragmentCompose(injectedFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag read at first init says to fall through to the
    // cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W8.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object j0() {
    return getComponentManager().j0();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context built from this fragment, so inflated views see it
    // too.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails if the fragment is re-attached to a different activity, since the cached wrapper would
    // still point at the old one.
    d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
