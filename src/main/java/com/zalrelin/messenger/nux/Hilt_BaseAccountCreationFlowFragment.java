/*
 * Connects the account-creation base fragment to Hilt. Each instance builds one
 * FragmentComponentManager on first use and shares it through the final componentManager() and
 * generatedComponent(). On attach, it first wraps the host context, so getContext() and inflated
 * views see a context tied to this fragment. It then injects members once through
 * AccountCreationEntryPoint_GeneratedInjector. injectMembers is protected, so subclasses in the
 * package replace it while still reaching the same component.
 */
package com.zalrelin.messenger.nux;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

public abstract class Hilt_BaseAccountCreationFlowFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * Set together with contextWrapper. When true, getContext() keeps returning the cached wrapper
   * even after the host context has gone null.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // The null check means the wrapper is built only once, from the first context seen, and
      // every later call reuses it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * volatile so that the unlocked first read in componentManager() sees a fully constructed
   * manager published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock: if two threads both saw null, only the first one creates
        // the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. componentManager() calls it at most once, inside the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Keeps injection to a single run even if both onAttach overloads fire for one attach.
   */
  private boolean injected = false;

  protected void injectMembers() {
    if (!injected) {
      // The flag is set before inject. If the component does not implement the injector interface,
      // the cast throws ClassCastException.
      injected = true;
      ((AccountCreationEntryPoint_GeneratedInjector) generatedComponent()).inject(/*unsafeCasted*/ (BaseAccountCreationFlowFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Similar to initHiltContext(), we avoid initializing the same context twice, but also avoid
    // initializing the context before a parent context is attached.
    if (super.getContext() == null && !contextIsHilt) {
      // No host context and the flag is off, so this behaves like a plain detached fragment
      // instead of building a wrapper.
      return null;
    }
    initHiltContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's, so ViewModels created for this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so injected code that calls getContext() gets the
    // wrapped context.
    initHiltContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that wraps the fragment, not the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach because the wrapper is still null. Throws IllegalStateException
    // if an earlier attach built the wrapper for a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
