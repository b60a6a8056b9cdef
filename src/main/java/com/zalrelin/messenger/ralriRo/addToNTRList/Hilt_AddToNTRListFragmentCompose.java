/*
 * Connects AddToNTRListFragmentCompose to Hilt. Each instance lazily builds one
 * FragmentComponentManager and exposes its component through generatedComponent(). On attach, it
 * first wraps the host context, so getContext() and inflated views see a context tied to this
 * fragment, then injects members once via AddToNTRListFragmentCompose_GeneratedInjector. The
 * ViewModel factory is wrapped too, so ViewModels created for this fragment can receive injected
 * dependencies.
 */
package com.zalrelin.messenger.ralriRo.addToNTRList;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.AddToNTRListFragmentCompose_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

public abstract class Hilt_AddToNTRListFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The context wrapper returned from getContext().
   */
  private ContextWrapper contextWrapper;
  /**
   * Set together with contextWrapper. When true, getContext() returns the cached wrapper even
   * after the host context becomes null.
   */
  private boolean contextIsHilt;

  private void initHiltContext() {
    if (contextWrapper == null) {
      // The null check builds the wrapper once, from the first context seen, and later calls reuse
      // it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * volatile so that the unlocked read in componentManager() sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock, so two threads that both saw null still create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook, called at most once and only inside the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Keeps injection to one run even when both onAttach overloads fire for a single attach.
   */
  private boolean injected = false;

  protected void injectMembers() {
    if (!injected) {
      // The flag is set before inject. If the component does not implement the injector interface,
      // the cast throws ClassCastException.
      injected = true;
      ((AddToNTRListFragmentCompose_GeneratedInjector) generatedComponent()).inject(/*unsafeCasted*/ (AddToNTRListFragmentCompose) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Similar to initHiltContext(), we avoid initializing the same context twice, but also avoid
    // initializing the context before a parent context is attached.
    if (super.getContext() == null && !contextIsHilt) {
      // No host context and the flag is off, so this returns null like a plain detached fragment
      // and builds no wrapper.
      return null;
    }
    initHiltContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one and falls back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so injected code calling getContext() receives the
    // wrapped context.
    initHiltContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapping the fragment rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach while the wrapper is null. Throws IllegalStateException if an
    // earlier attach tied the wrapper to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initHiltContext();
    injectMembers();
  }
}
