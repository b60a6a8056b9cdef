package com.zalrelin.messenger.conversation.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalrelin.messenger.ui.BaseProgressActivity;

import rj.g_2;

/** Hilt base class that injects {@link ConversationActivity} once its context is available. */
public abstract class HiltConversationActivity extends BaseProgressActivity implements tj.c_2 {
  private volatile rj.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 lifecycleHolder;

  private boolean injected = false;

  HiltConversationActivity() {
    super();
    // Registered in the constructor so that injection happens when the context becomes available,
    // before any code in onCreate runs.
    registerContextListener();
  }

  /** Register a listener to inject the activity when the {@link Context} is created. */
  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void setupViewModelComponent() {
    // The view-model lifecycle holder is only set up when the application implements tj.b_2;
    // otherwise lifecycleHolder stays null and onDestroy skips it.
    if (getApplication() instanceof tj.b_2) {
      lifecycleHolder = getComponentManager().b();
      // Creation extras are only supplied when the holder reports it needs them.
      if (lifecycleHolder.b()) {
        lifecycleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final rj.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected rj.a_2 createComponentManager() {
    return new rj.a_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so repeated context callbacks inject only once.
      injected = true;
      ((ConversationActivityInjector) h0())
          .injectConversationActivity((ConversationActivity) tj.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qj.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h0() {
    return getComponentManager().h0();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when setup was skipped, hence the check.
    if (lifecycleHolder != null) {
      lifecycleHolder.a();
    }
  }
}
