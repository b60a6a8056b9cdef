/*
 * Declares the one call that injects a SecurityFragmentCompose's dependencies.
 */
package com.zalrelin.messenger.security;

public interface SecurityFragmentInjector {
  public void injectFragment(SecurityFragmentCompose fragment);
}
