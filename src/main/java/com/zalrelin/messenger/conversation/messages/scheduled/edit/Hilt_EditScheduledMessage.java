package com.zalrelin.messenger.conversation.messages.scheduled.edit;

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

/** Hilt base class that injects {@link EditScheduledMessage} when it is attached. */
public abstract class Hilt_EditScheduledMessage extends BaseFragment implements c_2 {
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean contextChecked;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextChecked = nj.a_2.a(super.getContext());
    }
  }

  /**
   * Created at most once under double-checked locking; the field is volatile so a thread that sees
   * it non-null also sees a fully built manager.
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

  protected void injectIfNeeded() {
    // The flag is set before injecting, so the second onAttach overload, or a re-entrant call,
    // never injects twice.
    if (!injected) {
      injected = true;
      ((EditScheduledMessageInjector) h0())
          .injectEditScheduledMessage((EditScheduledMessage) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the check allowed one
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContextWrapper();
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

  private ContextWrapper contextWrapper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around the wrapped context so that views inflated by this fragment
    // see the same component as the fragment.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment may be attached again, but only to the same activity; attaching to a different
    // one fails this check.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
