/*
 * Declares the one callback a component uses to inject an AppStatusFragmentCompose.
 */
package com.zalrelin.messenger.status;

public interface AppStatusFragmentComposeInjector {
  void injectAppStatusFragmentCompose(AppStatusFragmentCompose appStatusFragmentCompose);
}
