/*
 * Hilt base class for a DialpadFragment. The first attach stores a context wrapper and the result
 * of the context-fix flag, then injects through the component cast to DialpadFragmentInjector.
 * Both onAttach overloads lead to injectIfNecessary, and injectedFlag keeps injection to one run
 * per instance. The component manager is created lazily under a lock. getContext,
 * onGetLayoutInflater and the ViewModel factory all return wrapped or Hilt-routed values.
 */
package com.zalrelin.messenger.dialpad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DialpadFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  private boolean injected;

  /**
   * Written only inside the synchronized block; volatile makes the double-checked read in
   * componentManager see the finished object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  /**
   * Runs once: the first non-null wrapper is kept, and injected records what FragmentGetContextFix.isFragmentGetContextFixDisabled reports for
   * that context.
   */
  private void initializeBaseContext() {
    // The null check keeps the first wrapper for the rest of the instance's life, and the injected
    // flag is recorded only at that moment.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injectedFlag) {
      // Called from onAttach(); injects only once
      injectedFlag = true;
      // The cast fails with ClassCastException unless the generated component implements
      // DialpadFragmentInjector.
      DialpadFragmentInjector injector = (DialpadFragmentInjector)generatedComponent();
      injector.injectDialpadFragment((DialpadFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and the stored flag is false; otherwise it
    // returns the kept wrapper, which may belong to an earlier attach.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initializeBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeBaseContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's configuration but swaps in a context wrapped with this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // The check runs before baseContext is set, so a first attach always passes; a later one must
    // resolve to the same Activity or IllegalStateException is thrown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeBaseContext();
    injectIfNecessary();
  }

}
