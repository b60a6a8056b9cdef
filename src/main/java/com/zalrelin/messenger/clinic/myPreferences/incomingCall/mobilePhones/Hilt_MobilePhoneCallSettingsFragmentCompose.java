/*
 * Attaches Hilt injection to a BaseFragment subclass. On attach it wraps the host context, creates
 * one FragmentComponentManager lazily, and injects MobilePhoneCallSettingsFragmentCompose once
 * through MobilePhoneCallSettingsFragmentComponent. getContext, the layout inflater and the
 * default ViewModel factory are routed through Hilt, so the subclass receives the wrapped context
 * and Hilt-aware view models.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

public abstract class Hilt_MobilePhoneCallSettingsFragmentCompose extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built from the first host context and then reused; once set, onAttach(Activity) requires any
   * later activity to match it.
   */
  private ContextWrapper componentContext;

  /**
   * False until the wrapper is first created, so before that getContext returns null when the
   * superclass context is null.
   */
  private boolean contextIsHilt;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Lock is taken only while the volatile field is still null; the recheck inside keeps
    // concurrent first callers from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Injects dependencies into this fragment only once.
  protected void injectFragment() {
    // Marked before the component call, so when both onAttach overloads fire, or the fragment is
    // attached again, injection runs once.
    if (!injected) {
      injected = true;
      ((MobilePhoneCallSettingsFragmentComponent) generatedComponent()).injectMobilePhoneCallSettingsFragmentCompose((MobilePhoneCallSettingsFragmentCompose) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: an unattached fragment has super context null and contextIsHilt false, so it gets
    // null instead of a wrapper around null.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which remains the fallback for view models
    // outside Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Produces a cloned inflater bound to a component-aware wrapper of the inflater's context; the
    // original inflater stays unchanged.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper from a previous attach must belong to this same activity; otherwise the
    // precondition fails rather than reuse the old host's context.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
