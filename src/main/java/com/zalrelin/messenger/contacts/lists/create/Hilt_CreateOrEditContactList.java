/*
 * Adds Hilt member injection and a component-linked context to a fragment built on
 * BaseFragmentWithInsets. The first onAttach wraps the host context in initializeContext, then
 * injectIfNeeded gets the component from a manager created lazily under a lock. It passes this
 * object to CreateOrEditContactListEntryPoint.inject. getContext returns the wrapper, and
 * inflation and the default ViewModel factory are delegated to Hilt's fragment helpers.
 */
package com.zalrelin.messenger.contacts.lists.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateOrEditContactList extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of Hilt's context-fix flag check. While true, getContext keeps returning the
   * cached wrapper even after super's context becomes null.
   */
  private boolean contextAvailable;

  /**
   * Volatile double-checked locking: only the first caller under componentLock creates the
   * manager, and later readers skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before inject, so attaching through both onAttach overloads still injects only
      // once. The cast needs the object to be a CreateOrEditContactList.
      injected = true;
      ((CreateOrEditContactListEntryPoint) generatedComponent()).inject((CreateOrEditContactList) UnsafeCasts.unsafeCast(
          this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super's context is null and the flag is false, so null is returned. With the
    // flag disabled, after detach the old wrapper is returned instead.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    // Inflated views get a context bound to this fragment rather than the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // If a wrapper already exists, its activity must equal the new one, or checkState throws.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
