/*
 * Connects a fragment to Dagger Hilt: the first attach wraps the host context and injects members
 * through the component held by a FragmentComponentManager, built lazily under a lock, which must
 * implement LoginResendCodeEmailFragmentComposeInjector. The runtime object must be a
 * LoginResendCodeEmailFragmentCompose for the unchecked cast to hold. Context, inflater and
 * ViewModel factory lookups pass through Hilt so created views and view models reach the
 * fragment's bindings.
 */
package com.zalrelin.messenger.login;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginResendCodeEmailFragmentCompose extends BaseFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only while the wrapper is first built, so the getContext fix setting stays fixed for
      // as long as this fragment instance lives.
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock keeps two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectLoginResendCodeEmailFragmentCompose() {
    if (!injected) {
      injected = true;
      ((LoginResendCodeEmailFragmentComposeInjector) generatedComponent()).injectLoginResendCodeEmailFragmentCompose(UnsafeCasts.unsafeCast(this
          ));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach contextFlag is false, so a missing host context yields null; after
    // detach the old wrapper is returned only if the fix was reported disabled.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectLoginResendCodeEmailFragmentCompose();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper tied to this fragment, so views it inflates get the
    // fragment's Hilt context rather than the bare activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectLoginResendCodeEmailFragmentCompose();
  }
}
