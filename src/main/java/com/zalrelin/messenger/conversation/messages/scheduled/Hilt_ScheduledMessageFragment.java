/*
 * Injects a ScheduledMessageFragment's members when it attaches, and hands the fragment a context
 * and a layout inflater that wrap the host context together with this fragment. Both onAttach
 * overloads build that wrapper first and then call injectIfNeeded. injectIfNeeded takes the
 * component from the lazily created FragmentComponentManager, casts it to
 * ScheduledMessageFragmentInjector and injects a single time. The cached wrapper, the injected
 * flag and the context-fix flag persist across attaches. onAttach(Activity) refuses a re-attach to
 * an activity other than the one the cached wrapper resolves to.
 */
package com.zalrelin.messenger.conversation.messages.scheduled;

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

/** Hilt base class that injects {@link ScheduledMessageFragment} when it is attached. */
public abstract class Hilt_ScheduledMessageFragment extends BaseFragmentWithInsets implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager() hands other threads a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set to true before the inject call, so injection happens at most once per instance even though
   * both onAttach overloads call injectIfNeeded; if injection throws, it is not retried.
   */
  private boolean injected = false;

  /**
   * Records whether the library's getContext fix is disabled for the host context; getContext
   * reads it to decide whether a detached fragment returns null.
   */
  private boolean contextChecked;

  private void initContextWrapper() {
    // The wrapper is built on the first attach only and kept afterwards, which is why
    // onAttach(Activity) checks that it still points at the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager; componentManager() calls it at most
   * once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ScheduledMessageFragmentInjector) generatedComponent())
          .injectScheduledMessageFragment((ScheduledMessageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the check allowed one
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    // Reached while attached, or while detached with the fix disabled; the wrapper is created
    // lazily if no onAttach has built it yet.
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

  private ContextWrapper contextWrapper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of its own context, so views this fragment inflates
    // resolve through the fragment rather than only the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when nothing is cached yet or the cached wrapper leads to this same activity; a
    // fragment kept across a new activity throws with this message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
