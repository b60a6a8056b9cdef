/*
 * Injects a ConversationActivity as soon as ComponentActivity reports that its context is
 * available, and manages the saved-state holder that view models depend on. The constructor
 * registers the listener. injectIfNeeded then casts the lazily built ActivityComponentManager's
 * component to ConversationActivityInjector and injects once. onCreate fetches the
 * SavedStateHandleHolder and fills in its extras when they are missing, and onDestroy clears that
 * holder.
 */
package com.zalrelin.messenger.conversation.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.ui.BaseProgressActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt base class that injects {@link ConversationActivity} once its context is available. */
public abstract class HiltConversationActivity extends BaseProgressActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder lifecycleHolder;

  /**
   * Set before injecting, so the context listener triggers injection at most once per instance,
   * and a failure is not retried.
   */
  private boolean injected = false;

  HiltConversationActivity() {
    super();
    // Registered in the constructor so that it exists before onCreate dispatches context
    // availability, which lets injected fields be ready before subclass code runs after
    // super.onCreate.
    registerContextListener();
  }

  /** Register a listener to inject the activity when the {@link Context} is created. */
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void setupViewModelComponent() {
    // The view-model lifecycle holder is only set up when the application implements GeneratedComponentManager;
    // otherwise lifecycleHolder stays null and onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // Only reached when the application holds a component, so componentManager() can supply the
      // holder.
      lifecycleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet; it receives the activity's default extras so
      // that saved-state view models can be built.
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ConversationActivityInjector) generatedComponent())
          .injectConversationActivity((ConversationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already triggered
    // injection.
    setupViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // lifecycleHolder stays null when the application check in setupViewModelComponent failed, so
    // clear() is skipped in that case.
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
