package com.zalrelin.messenger.normeMex;

import Y8.c_2;
import Y8.d_2;
import Y8.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

/**
 * Base for the fragment that injects its dependencies the first time it is attached. Every Context
 * handed out is wrapped so that children can find the component.
 */
public abstract class Hilt_AutoRespondersFragment extends BaseFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean parentIsHilt;

  private volatile W8.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = W8.f_2.b(super.getContext(), this);
      parentIsHilt = S8.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking means the manager is built at most once. The field is volatile so that
   * other threads see it fully constructed.
   */
  public final W8.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected W8.f_2 createComponentManager() {
    return new W8.f_2(this);
  }

  protected void inject() {
    // The flag means injection runs at most once, even though both onAttach overloads call
    // inject().
    if (!injected) {
      injected = true;
      ((AutoRespondersComponent) i0()).inject((AutoRespondersFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no Hilt parent, this returns null like a plain fragment would, rather
    // than wrapping a missing context.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return V8.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i0() {
    return componentManager().i0();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(W8.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The context is wrapped only once. Reattaching to a different activity would leave the
    // wrapper pointing at the old one, so that case fails here.
    d_2.c(
        wrapper == null || W8.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
