/*
 * Declares the one call that injects a SearchActivity's dependencies.
 */
package com.zalrelin.messenger.search;

public interface SearchActivityInjector {
  public void injectActivity(SearchActivity activity);
}
