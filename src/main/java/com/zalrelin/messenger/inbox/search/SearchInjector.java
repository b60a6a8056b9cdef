/*
 * Declares the component call Hilt_Search uses to inject a Search.
 */
package com.zalrelin.messenger.inbox.search;

public interface SearchInjector {
  void injectSearch(Search paramSearch);
}
