/*
 * Injects dependencies into a CreateOrEditSavedThreadQuery fragment when it attaches. Both
 * onAttach overloads first wrap the host context in a ContextWrapper through
 * ensureComponentContext. They then call injectFragment, which gets the component from a lazily
 * built FragmentComponentManager, casts it to CreateOrEditSavedThreadQueryInjector and passes it
 * this instance. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * raw host context. The fields componentContext, contextInjected and injected make these steps
 * happen once per instance.
 */
package com.zalrelin.messenger.inbox.lists.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragmentWithInsets;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateOrEditSavedThreadQuery extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureComponentContext and never replaced after that. It
   * stays null until the first attach or getContext reaches it.
   */
  private ContextWrapper componentContext;
  
  /**
   * Taken from the FragmentGetContextFix flag. When it is true, getContext keeps returning
   * componentContext after the host context has become null.
   */
  private boolean contextInjected;
  
  /**
   * The field is volatile so that the unlocked read in componentManager sees a manager fully
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Guards injectFragment so the component writes the fields only once, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;
  
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once a manager exists. The inner
    // check stops two threads that both saw null from each creating a manager.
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
    // The flag is set before the component call, so a later attach that reaches here does nothing.
    if (!this.injected) {
      this.injected = true;
      ((CreateOrEditSavedThreadQueryInjector)generatedComponent()).injectCreateOrEditSavedThreadQuery((CreateOrEditSavedThreadQuery)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public Context getContext() {
    // Returns null only while there is no host context and the fix flag is false. Otherwise it
    // builds the wrapper on demand and returns it.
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
    // Clones the inflater around a wrapper context, so views inflated for this fragment resolve
    // their Context through the component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool = true;
    // Example: the first attach to activity A stores a wrapper around A. A later attach to
    // activity B makes findActivity return A, so bool becomes false and checkState fails.
    if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
