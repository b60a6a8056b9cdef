/*
 * Gives a Search fragment its dependencies when it attaches. On either onAttach,
 * ensureComponentContext wraps the host context once. injectFragment then takes the component held
 * by a lazily created FragmentComponentManager, treats it as a SearchInjector and passes it this
 * instance. The wrapped context is what getContext returns and what onGetLayoutInflater clones the
 * inflater with. Three fields, componentContext, contextInjected and injected, keep the wrapping
 * and the injection to a single run.
 */
package com.zalrelin.messenger.inbox.search;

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

public abstract class Hilt_Search extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until ensureComponentContext first runs. Once it is set, it is kept for the life of the
   * instance.
   */
  private ContextWrapper componentContext;
  
  /**
   * When true, getContext does not return null after the host context goes away and hands back the
   * stored wrapper instead.
   */
  private boolean contextInjected;
  
  /**
   * Being volatile lets componentManager read the field without the lock and still see a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Checked and set by injectFragment so that repeated attach calls do not re-inject the fields.
   */
  private boolean injected = false;
  
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final FragmentComponentManager componentManager() {
    // Only the first caller that finds the field null, while holding componentManagerLock, creates
    // the manager. Every later call returns that same instance.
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
    // Assumes this object is a Search, since the unchecked cast is applied to it before
    // injectSearch is called.
    if (!this.injected) {
      this.injected = true;
      ((SearchInjector)generatedComponent()).injectSearch((Search)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public Context getContext() {
    // Example: before attach, the host context is null and contextInjected is false, so the method
    // returns null. After attach, it returns the wrapper.
    if (super.getContext() == null && !this.contextInjected)
      return null; 
    ensureComponentContext();
    return this.componentContext;
  }
  
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
    // the factory that call produces.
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
    // Fails through checkState when a wrapper already exists for a different activity. A first
    // attach, with componentContext still null, always passes.
    if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
