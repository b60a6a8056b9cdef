/*
 * Base fragment that prepares SchedulesFragmentCompose for dependency injection. On attach it
 * wraps the host context, builds one FragmentComponentManager when first needed, and injects the
 * fragment through SchedulesComponent a single time. getContext and onGetLayoutInflater hand out
 * the wrapped context, so lookups and inflated views resolve through the fragment's component. The
 * default ViewModel factory is routed through Hilt's fragment factory. Only componentManager()
 * guards against concurrent callers; the other fields are written on the attach path.
 */
package com.zalrelin.messenger.schedules;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.base.BaseFragment;

import schedulesinjector.SchedulesComponent;

public abstract class Hilt_SchedulesFragmentCompose extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked first check in componentManager() sees either null or a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectOnce during one attach, and this flag keeps injection to a
   * single run. It is set before injecting, so a failed injection is not retried.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for the common case and again inside it, so two racing threads
    // create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      SchedulesComponent component = (SchedulesComponent) generatedComponent();
      SchedulesFragmentCompose injectedFragment = (SchedulesFragmentCompose) UnsafeCasts.unsafeCast(this);
      component.injectSchedulesFragmentCompose(injectedFragment);
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null, as a plain fragment would. If the flag turned that
    // behaviour off, the wrapper from the last attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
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
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
