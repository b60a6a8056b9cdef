package com.zalrelin.messenger.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.ui.BaseProgressActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base activity that injects once and hands saved-state extras to the component's holder.
 */
public abstract class HiltSearchActivity extends BaseProgressActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder lifecycleHelper;

  private boolean injected = false;

  /**
   * Registering in the constructor means inject runs when the context becomes available during
   * super.onCreate, before initHiltViewModels.
   */
  HiltSearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initHiltViewModels() {
    // This runs only when the application hosts a generated component. Otherwise lifecycleHelper
    // stays null and onDestroy skips clearing it.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      // Hand the creation extras to the holder when it has none yet.
      lifecycleHelper = componentManager().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
          lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Get the ComponentManager for this activity.
   *
   * @return The ComponentManager used to create and maintain the component for this activity.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager used by this class to supply Hilt components.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this Activity once, through the generated component.
   */
  protected void inject() {
    // The flag keeps injection to a single run if the context listener fires again.
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).injectActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt factory that wraps the default {@link ViewModelProvider.Factory}.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The context listener has already injected by the time super.onCreate returns.
    super.onCreate(savedInstanceState);
    initHiltViewModels();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initHiltViewModels skipped setup, so there is nothing to clear.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
