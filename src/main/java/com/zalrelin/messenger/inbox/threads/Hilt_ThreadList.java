/*
 * Injects a ThreadList fragment's dependencies as it attaches to its host. Each onAttach overload
 * runs ensureComponentContext, which wraps the host context once. It then runs injectFragment,
 * which reaches the component through a lazily created FragmentComponentManager, casts it to
 * ThreadListInjector and injects this instance. getContext and onGetLayoutInflater expose the
 * wrapped context rather than the plain host context. The fields componentContext, contextInjected
 * and injected ensure the wrapping and injection happen once per instance.
 */
package com.zalrelin.messenger.inbox.threads;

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

public abstract class Hilt_ThreadList extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by ensureComponentContext from super.getContext(). After it is first set, it is never
   * reassigned.
   */
  private ContextWrapper componentContext;
  
  /**
   * Records the FragmentGetContextFix flag. It decides whether getContext may return the wrapper
   * once the host context is null.
   */
  private boolean contextInjected;
  
  /**
   * Read without the lock in componentManager. The volatile modifier makes that read safe to
   * publish across threads.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Set just before the component is asked to inject, so a second pass through injectFragment is a
   * no-op.
   */
  private boolean injected = false;
  
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final FragmentComponentManager componentManager() {
    // The second null check inside the synchronized block stops two racing threads from both
    // creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      } 
    } 
    return this.componentManager;
  }
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  protected void injectFragment() {
    // Runs the component's injectThreadList only on the first call. Both onAttach overloads reach
    // this method.
    if (!this.injected) {
      this.injected = true;
      ((ThreadListInjector)generatedComponent()).injectThreadList((ThreadList)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public Context getContext() {
    // Yields null only when there is no host context and contextInjected is false. Otherwise it
    // returns the wrapper, creating it if needed.
    if (super.getContext() == null && !this.contextInjected)
      return null; 
    ensureComponentContext();
    return this.componentContext;
  }
  
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureComponentContext();
    injectFragment();
  }
  
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // The cloned inflater carries a wrapper context, so inflated views see the component instead
    // of the bare host.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool = true;
    // Example: after attaching to activity A, a new attach with activity B finds A in the stored
    // wrapper, sets bool to false and makes checkState fail.
    if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
