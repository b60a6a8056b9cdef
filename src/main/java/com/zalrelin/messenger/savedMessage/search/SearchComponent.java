package com.zalrelin.messenger.savedMessage.search;

/**
 * Declares how a Search fragment instance receives its injected dependencies.
 */
public interface SearchComponent {
  void inject(Search fragment);
}
