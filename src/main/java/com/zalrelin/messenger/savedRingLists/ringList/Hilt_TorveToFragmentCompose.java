/*
 * Hilt base for TorveToFragmentCompose: attaching builds a component-aware context wrapper once
 * and then injects the fragment through SavedRingListComponent, using a component manager created
 * lazily under a lock. The same wrapper is returned by getContext, a fresh wrapper backs each
 * layout inflater, and ViewModel creation goes through a Hilt factory layered over the default
 * one. The wrapper must exist before inject runs, which is why both attach paths call
 * ensureContext first.
 */
package com.zalrelin.messenger.savedRingLists.ringList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_TorveToFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the first wrapper built; it is never replaced, so later hosts are checked against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Default false, so getContext returns null for an unattached fragment until ensureContext sets
   * the flag.
   */
  private boolean useFallbackContext;

  /**
   * volatile pairs with the lock in componentManager so a half-built manager is never seen.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed from the same base context only on the call that creates the wrapper.
      useFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the ComponentManager for this Fragment.
   *
   * @return The ComponentManager used to create and maintain the component for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached once; later calls return the stored manager without taking the lock.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager used by this class to supply Hilt components.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The component must implement SavedRingListComponent or the cast throws. The flag keeps
   * this to one call across both attach overloads.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SavedRingListComponent) generatedComponent()).injectFragment((TorveToFragmentCompose) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * @return The wrapped component context, or null if the fragment has no context and the fallback is disabled.
   */
  @Override
  public Context getContext() {
    // Example: detached fragment, base context null, flag false gives null; with the flag true the
    // stored wrapper is returned instead.
    if (super.getContext() == null && !useFallbackContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the default factory lets Hilt-annotated ViewModels be created while other
    // ViewModels still go through the original factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before inject, so the component is requested after the fragment has a
    // host.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the new inflater, so inflated views see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach when no wrapper exists; throws if a stored wrapper belongs to another
    // activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContext();
    inject();
  }
}
