/*
 * Injects dependencies into an InviteTeammateFragmentCompose on attach. Both onAttach overloads
 * call ensureComponentContext to wrap the host context once. They then call injectFragment, which
 * gets the component from a lazily built FragmentComponentManager, casts it to
 * InviteTeammateFragmentComposeInjector and passes it this instance. getContext returns that
 * wrapper, and onGetLayoutInflater clones the inflater around a wrapper of its own. The fields
 * componentContext, contextInjected and injected hold the shared state that keeps wrapping and
 * injection to a single run.
 */
package com.zalrelin.messenger.inviteTeammate;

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

public abstract class Hilt_InviteTeammateFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It is created on first need by ensureComponentContext and
   * reused after that.
   */
  private ContextWrapper componentContext;
  
  /**
   * Holds the FragmentGetContextFix flag. When true, getContext returns the wrapper even after the
   * host context is gone.
   */
  private boolean contextInjected;
  
  /**
   * Volatile, so the double-checked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Prevents a second injection when both onAttach overloads, or repeated attaches, reach
   * injectFragment.
   */
  private boolean injected = false;
  
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final FragmentComponentManager componentManager() {
    // Locks only while the manager is missing. After creation, calls return the stored instance
    // without synchronizing.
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
    // Setting the flag before calling the component means a later call skips injection even if
    // this one is still running.
    if (!this.injected) {
      this.injected = true;
      ((InviteTeammateFragmentComposeInjector)generatedComponent()).injectInviteTeammateFragmentCompose((InviteTeammateFragmentCompose)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public Context getContext() {
    // Example: once detached with the flag off, super.getContext() is null and null is returned.
    // With the flag on, the stored wrapper comes back instead.
    if (super.getContext() == null && !this.contextInjected)
      return null; 
    ensureComponentContext();
    return this.componentContext;
  }
  
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
    // that call's result as this fragment's default factory.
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool = true;
    // Example: a wrapper exists for activity A and onAttach receives activity B, so the comparison
    // fails, bool is false and checkState fails.
    if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
