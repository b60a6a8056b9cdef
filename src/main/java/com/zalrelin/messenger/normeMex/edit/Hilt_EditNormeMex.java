/*
 * Gives the EditNormeMex fragment its Dagger Hilt injection. A FragmentComponentManager is created
 * on first use and supplies the component that injects the fragment once, as a
 * NormeMexEditComponent. The host context is wrapped once in a fragment-bound ContextWrapper,
 * which getContext returns and which layout inflaters are cloned with. ViewModels default to
 * Hilt's fragment factory. Both onAttach overloads run initContextWrapper before inject, so the
 * wrapper exists before injection.
 */
package com.zalrelin.messenger.normeMex.edit;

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

public abstract class Hilt_EditNormeMex extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean parentIsHilt;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built under the lock; once the volatile field is set, the outer check skips locking.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Guards against a second injection when both attach overloads run or the fragment attaches
      // again.
      injected = true;
      ((NormeMexEditComponent) generatedComponent()).inject((EditNormeMex) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // parentIsHilt starts false, so before the first attach, while the base context is null, this
    // returns null instead of wrapping nothing.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    initContextWrapper();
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
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper lets views inflated for this fragment see its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
